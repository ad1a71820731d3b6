/*
 * Main-thread handler of MyApplication that turns its messages into JPush calls: what 1001 carries
 * an alias String and sets only the alias, and what 1002 carries a Set of tags and sets only the
 * tags, each reporting to its matching callback.
 */
package com.lorravex.anxinb;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class AppHandler extends Handler {
    final MyApplication app;

    AppHandler(MyApplication app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                JPushInterface.setAliasAndTags(app.getApplicationContext(), (String) msg.obj, null, app.aliasCallback);
                break;
            case 1002:
                JPushInterface.setAliasAndTags(app.getApplicationContext(), null, (Set<String>) msg.obj, app.tagsCallback);
                break;
        }
    }
}
