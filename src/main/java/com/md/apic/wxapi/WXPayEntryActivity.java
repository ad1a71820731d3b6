/*
 * Receives the WeChat SDK's callback intents; a pay response becomes an intent for the payment
 * screen, and the activity finishes after every response.
 */
package com.md.apic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorravex.anxinb.activities.PayOnlineActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity the WeChat app calls back with the payment result (&lt;package&gt;.wxapi.WXPayEntryActivity).
 * It hands the result to the waiting PayOnlineActivity as PAY_TIP (text) and PAY_STAUS (0 paid,
 * 1 not paid) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app id stored by WeixinPayHelper.pay, so a payment must have been sent from
        // there first.
        api = WXAPIFactory.createWXAPI(this, WeixinPayHelper.appId);
        // handleIntent returns false for intents the SDK cannot handle, and the activity then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid; a user cancel or any error gives status 1.
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            Intent intent = new Intent(this, PayOnlineActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing PayOnlineActivity back, closes what
            // sits above it and delivers this intent to its onNewIntent instead of stacking a new
            // instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("PAY_TIP", paid ? "支付成功！" : "  " + "提示" + "\n" + "支付失败！");
            intent.putExtra("PAY_STAUS", paid ? 0 : 1);
            startActivity(intent);
        }
        finish();
    }
}
