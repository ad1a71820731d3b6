/*
 * Handles the reply to a report submission from ActivityWriteBaoAnInfomation. A blank reply shows
 * a connection-failure toast. Code "1" opens ActivityBaoAnSucceed with the returned REGISTNO and
 * finishes the form, and any other code toasts the server description.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;

import com.lorravex.anxinb.models.RegistSubmitRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * 报案提交结果回调
 */
class RegistSubmitCallback implements ResultCallback {

    final ActivityWriteBaoAnInfomation activity;

    RegistSubmitCallback(ActivityWriteBaoAnInfomation c) {
        activity = c;
    }

    @Override
    public void onResult(String result) {
        // 先判断是否为空
        if (CommonUtils.isBlank(result)) {
            // This toast uses the application context, while the later toasts use the activity.
            MessageUtils.showToast(activity.getApplicationContext(), "连接服务器失败");
        } else {
            try {
                RegistSubmitRsp registSubmitRsp = JsonUtil.fromJson(result,
                        RegistSubmitRsp.class);
                // trim lets a code such as " 1 " still count as success; a null code throws here
                // and ends in the generic parse toast.
                if ("1".equals(registSubmitRsp.getHead().getRspCode().trim())) {
                    Intent intent = new Intent(activity,
                            ActivityBaoAnSucceed.class);
                    intent.putExtra("REGISTNO", registSubmitRsp.getBody()
                            .getRegistNo());
                    ActivityUtils.startActivityAndFinish(activity, intent, true);
                } else {
                    MessageUtils.showToast(activity, registSubmitRsp.getHead()
                            .getRepDes());
                }
            } catch (Exception e) {
                // Any exception in the block, including a missing head or body, shows the same
                // "解析异常" toast.
                MessageUtils.showToast(activity,
                        "解析异常");
            }

        }
    }



}
