/*
 * Builds a WeChat PayReq from a server-issued PayConfig after checking that the WeChat app is
 * installed and new enough to pay; each failure before the handoff is reported to the pay view as
 * a PayResponse with code -1.
 */
package com.md.apic.wxapi;

import android.content.Context;

import com.common.PayConfig;
import com.common.PayResponse;
import com.common.weixin.simcpux.PayChannel;
import com.common.weixin.simcpux.PayViewItf;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays through the WeChat app with the parameters the server answered. WeChat reports the result
 * to WXPayEntryActivity, which hands it to the payment screen.
 */
public class WeixinPayHelper implements PayChannel {

    /** The WeChat app id of the last payment, for WXPayEntryActivity. */
    static String appId;

    private final Context context;
    /**
     * The screen told when paying starts and when it stops with a result.
     */
    private final PayViewItf payView;

    public WeixinPayHelper(Context context, PayViewItf payView) {
        this.context = context;
        this.payView = payView;
    }

    @Override
    public void pay(PayConfig config) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, config.getAppid());
        if (!api.isWXAppInstalled()) {
            onWeixinNotInstalled();
            return;
        }
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            onWeixinUnsupported();
            return;
        }
        api.registerApp(config.getAppid());
        // Stored before sendReq because the callback activity creates its API object from this id.
        appId = config.getAppid();

        PayReq req = new PayReq();
        req.appId = config.getAppid();
        req.partnerId = config.getPartnerid();
        req.prepayId = config.getPrepayid();
        req.nonceStr = config.getNoncestr();
        req.timeStamp = config.getTimestamp();
        req.packageValue = config.getPackageValue();
        req.sign = config.getSign();
        // A successful send leaves the view in its paying state; the result comes later through
        // WXPayEntryActivity, not from this method.
        payView.startPaying();
        // sendReq returning false means the request never reached WeChat, so the paying state ends
        // at once with -1.
        if (!api.sendReq(req)) {
            payView.stopPayAndResponse(new PayResponse(-1, "微信支付请求发送失败"));
        }
    }

    /**
     * The WeChat app is not installed.
     */
    public void onWeixinNotInstalled() {
        payView.stopPayAndResponse(new PayResponse(-1, "未安装微信"));
    }

    /**
     * The installed WeChat app is too old to pay.
     */
    public void onWeixinUnsupported() {
        payView.stopPayAndResponse(new PayResponse(-1, "微信版本不支持支付"));
    }
}
