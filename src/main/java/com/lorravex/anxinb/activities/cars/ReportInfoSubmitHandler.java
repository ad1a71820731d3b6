/*
 * Checks the submission reply in three steps. A blank reply is shown as a connection failure and
 * stops there; a non-blank one is parsed into ReportInfoSubmitRsp; then its head's rspCode chooses
 * the outcome.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.activities.ChooseSuccessActivity;
import com.lorravex.anxinb.models.ReportInfoSubmitRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * Handles the screen-broken report submission: rspCode "1" opens ChooseSuccessActivity in place of
 * the chooser, any other code shows the server's repDes.
 */
class ReportInfoSubmitHandler implements ResultCallback {

    final  ScreenBrokenFacilitatorChooseActivity activity;

    ReportInfoSubmitHandler(ScreenBrokenFacilitatorChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        if (CommonUtils.isBlank(content)) {
            MessageUtils.showToast(activity, "连接服务器失败");
            return;
        }
        // getHead() is used without a null check, so the reply must carry a head object.
        ReportInfoSubmitRsp rsp = JsonUtil.fromJson(content, ReportInfoSubmitRsp.class);
        // Any code other than "1", including null, falls through to the repDes toast, because the
        // comparison starts from the literal.
        if ("1".equals(rsp.getHead().getRspCode())) {
            ActivityUtils.startActivity(activity, ChooseSuccessActivity.class, true);
        } else {
            MessageUtils.showToast(activity, rsp.getHead().getRepDes());
        }
    }
}
