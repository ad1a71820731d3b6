/*
 * Handles the server reply to a car report submission. A blank reply or one that fails to parse
 * shows a connection failure toast. A head code of "1" opens the success screen with the
 * registration number, and any other code shows the server's description as a toast.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.Intent;

import com.lorravex.anxinb.models.cars.CarBaoAnRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class CarBaoanResponseHandler implements ResultCallback {

    final  CarBaoanActivity activity;

    CarBaoanResponseHandler(CarBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        if (CommonUtils.isBlank(content)) {
            MessageUtils.showToast(activity, "连接服务器失败");
        } else {
            try {
                CarBaoAnRsp rsp = JsonUtil.fromJson(content, CarBaoAnRsp.class);
                // Only the exact string "1" counts as success, and the body is read only in that
                // branch.
                if ("1".equals(rsp.getHead().getRspCode())) {
                    // 成功
                    Intent intent = new Intent(activity, CarBaoanSuccessActivity.class);
                    intent.putExtra("REGISTER_NO", rsp.getBody().getRegistNo());
                    ActivityUtils.startActivity(activity, intent, true);
                } else {
                    // 失败
                    MessageUtils.showToast(activity, rsp.getHead().getRepDes());
                }
            } catch (Exception e) {
                // Any exception, such as a missing head or body, ends here with the same toast as
                // a blank reply.
                e.printStackTrace();
                MessageUtils.showToast(activity, "连接服务器失败");
            }
        }
    }
}
