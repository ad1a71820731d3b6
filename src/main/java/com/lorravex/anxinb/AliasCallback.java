/*
 * Result callback for the JPush alias request sent by AppHandler: on code 6002, if JPushHelper
 * reports a connection, it re-posts message 1001 with the same alias so the alias is set again 60
 * seconds later; every other code is ignored.
 */
package com.lorravex.anxinb;

import cn.jpush.android.api.TagAliasCallback;

import com.lorravex.anxinb.jp.JPushHelper;

import java.util.Set;

class AliasCallback implements TagAliasCallback {
    final MyApplication app;

    AliasCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                break;
            case 6002:
                if (JPushHelper.isConnected(app.getApplicationContext())) {
                    app.aliasHandler.sendMessageDelayed(
                            app.aliasHandler.obtainMessage(1001, alias),
                            1000 * 60);
                }
                break;
            default:
        }
    }
}
