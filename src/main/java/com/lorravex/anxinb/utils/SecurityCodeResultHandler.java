/*
 * Handles the reply to a security-code request. A blank reply is ignored; otherwise the reply is
 * parsed as SecurityCodeRsp JSON. A parse failure or response code "1" sends the code, or null, to
 * the timer's listener. Any other code shows the description as a toast and stops the countdown
 * with false.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;
import android.widget.TextView;

import com.lorravex.anxinb.models.SecurityCodeRsp;
import com.lorravex.anxinb.network.ResultCallback;

class SecurityCodeResultHandler implements ResultCallback {
    final VerifyCodeTimer timer;
    final Context context;
    final TextView view;
    SecurityCodeResultHandler(VerifyCodeTimer timer, Context context,
            TextView view) {
        this.timer = timer;
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result))
            return;
        SecurityCodeRsp securityCodeRsp = null;
        try {
            securityCodeRsp = JsonUtil.fromJson(result, SecurityCodeRsp.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: code "0" shows its description and stops the countdown, while unparseable JSON
        // takes this first branch and delivers null.
        if (securityCodeRsp == null
                || "1".equals(securityCodeRsp.getHead().getRspCode())) {
            timer.listener.onValue(securityCodeRsp == null ? null
                    : securityCodeRsp.getBody().getSecurityCode());
            LogUtil.d(context.getClass().getSimpleName(),
                    "验证码已获取");
        } else {
            MessageUtils.showToast(context, securityCodeRsp.getHead()
                    .getRepDes());
            timer.stopCountdown(view, false);
        }
    }
}
