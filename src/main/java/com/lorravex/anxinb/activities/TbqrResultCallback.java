/*
 * Parsing happens only after a non-blank check, and the blank branch returns early, so a DaiQrRsp
 * is never built from empty text.
 */
package com.lorravex.anxinb.activities;

import android.app.Activity;

import com.lorravex.anxinb.models.DaiQrRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * Handles the application confirmation reply: rspCode "1" hands RESULT_OK back to Activity_dqd and
 * closes the screen; any other code shows the server's repDes.
 */
class TbqrResultCallback implements ResultCallback {
	final Activity_tbqr activity;

	TbqrResultCallback(final Activity_tbqr activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final String responseStr) {
		if (CommonUtils.isBlank(responseStr)) {
			// Any blank reply is reported to the user as a connection failure.
			MessageUtils.showToast(activity, "连接服务器失败");
			return;
		}
		// getHead() is read without a null check, so the reply must contain a head object.
		DaiQrRsp rsp = JsonUtil.fromJson(responseStr, DaiQrRsp.class);
		if ("1".equals(rsp.getHead().getRspCode())) {
			ActivityUtils.finishWithResult(activity, Activity.RESULT_OK);
		} else {
			MessageUtils.showToast(activity, rsp.getHead().getRepDes());
		}
	}
}
