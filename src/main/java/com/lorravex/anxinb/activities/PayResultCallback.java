/*
 * Handles the payment-order reply. A blank reply shows a connection-failure toast, code "1" hands
 * the reply body to startPayment, and any other code shows the server's description as a toast.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.PayRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * 支付结果回调函数
 */
class PayResultCallback implements ResultCallback {

    final PayOnlineActivity activity;

    PayResultCallback(PayOnlineActivity c) {
        activity = c;
    }

    @Override
    public void onResult(String result) {
        // 先判断是否为空
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(activity, "连接服务器失败");
        } else {
            // Parse exceptions and a reply without a head are not caught here; they propagate out
            // of onResult.
            PayRsp response = JsonUtil.fromJson(result, PayRsp.class);
            if ("1".equals(response.getHead().getRspCode())) {
                activity.startPayment(response.getBody());
            } else {
                MessageUtils.showToast(activity, response.getHead()
                        .getRepDes());
            }
        }
    }


}
