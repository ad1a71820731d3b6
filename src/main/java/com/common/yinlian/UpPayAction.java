/*
 * Starts a UnionPay payment for a PayConfig, choosing by config.getType() between the
 * installed-plugin path and the embedded-jar path, and asks the user to install the plugin when
 * the plugin path reports it missing or outdated.
 */
package com.common.yinlian;

import android.app.Activity;
import android.content.Context;

import com.common.PayConfig;
import com.common.weixin.simcpux.PayChannel;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class UpPayAction implements PayChannel {

    private static final int UPPAY_APK = 0;

    private static final int UPPAY_JAR = 1;

    private static final int PLUGIN_NOT_INSTALLED = -1;

    private static final int PLUGIN_NEED_UPGRADE = 2;

    /**
     * Must be an Activity when pay runs, because both start calls cast it.
     */
    private Context context;


    public UpPayAction(Context ctx) {
        context = ctx;
    }

    @Override
    public void pay(PayConfig config) {
        // Types other than 0 and 1 match no case and start nothing.
        switch (config.getType()) {
            case UPPAY_APK: {
                int ret = UPPayAssistEx.startPay((Activity) context, null, null, config.getPrepayid(), config.getModel());
                if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                    // 插件需要升级或没有安装
                    UPPayAssistEx.installUPPayPlugin(context);
                }
                break;
            }
            case UPPAY_JAR:
                UPPayAssistEx.startPayByJAR((Activity) context, PayActivity.class, null, null, config.getPrepayid(), config.getModel());
                break;
        }
    }

}
