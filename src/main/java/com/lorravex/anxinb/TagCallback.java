/*
 * Result callback for the JPush tag request sent by AppHandler: success is logged, code 6002
 * re-posts message 1002 with the same tags for another try 60 seconds later when JPushHelper
 * reports a connection, and any other code is logged with its value and not retried.
 */
package com.lorravex.anxinb;

import cn.jpush.android.api.TagAliasCallback;

import com.lorravex.anxinb.jp.JPushHelper;
import com.lorravex.anxinb.utils.LogUtil;

import java.util.Set;

class TagCallback implements TagAliasCallback {
    final MyApplication app;

    TagCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                LogUtil.log("MyApplication", "标签设置成功");
                break;
            case 6002:
                if (JPushHelper.isConnected(app.getApplicationContext())) {
                    app.aliasHandler.sendMessageDelayed(
                            app.aliasHandler.obtainMessage(1002, tags),
                            1000 * 60); // 延迟 60 秒来调用 Handler 设置标签
                } else {
                    LogUtil.log("MyApplication", "没网了");
                }
                break;
            default:
                LogUtil.log("MyApplication", "标签设置失败码: " + code);
        }
    }
}
