/*
 * WeixinPayHelper subclass that reports Weixin problems through PayOnlineActivity's message
 * dialog: one message when the app is not installed and another when the installed version does
 * not support the feature.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;

import com.common.weixin.simcpux.PayViewItf;
import com.md.apic.wxapi.WeixinPayHelper;

class PayWeixinCheckCallback extends WeixinPayHelper {

    final PayOnlineActivity activity;

    PayWeixinCheckCallback(PayOnlineActivity c, Context context, PayViewItf itf) {
        super(context, itf);
        activity = c;
    }

    @Override
    public void onWeixinNotInstalled() {
        activity.showMessageDialog("您尚未安装“微信APP”");
    }

    @Override
    public void onWeixinUnsupported() {
        activity.showMessageDialog("您的微信版本不支持此功能，请升级");
    }

}
