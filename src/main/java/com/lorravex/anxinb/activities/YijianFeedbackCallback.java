/*
 * Handles the feedback submission reply by reading rspCode and repDes from the JSON "Head" object.
 * A code of "1" shows repDes and closes the page, any other code shows repDes on the application
 * context, and a blank reply shows a failure toast.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈回调
 */

class YijianFeedbackCallback implements ResultCallback {

	final YijianFankuiActivity activity;

	YijianFeedbackCallback(YijianFankuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (CommonUtils.isBlank(result)) {
			MessageUtils.showToast(this.activity, "意见反馈失败");
		} else {
			// A malformed reply, or a missing Head, rspCode or repDes, makes org.json throw
			// JSONException, which shows the same failure toast and leaves the page open.
			try {
				String rspCode = new JSONObject(result).getJSONObject("Head")
						.getString("rspCode");
				String yijianfankuiMessage = new JSONObject(result)
						.getJSONObject("Head").getString("repDes");
				if ("1".equals(rspCode)) {
					MessageUtils.showToast(this.activity, yijianfankuiMessage);
					ActivityUtils.finishActivity(this.activity);
				} else {
					MessageUtils.showToast(this.activity
							.getApplicationContext(), new JSONObject(result)
							.getJSONObject("Head").getString("repDes"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				MessageUtils.showToast(this.activity, "意见反馈失败");
			}
		}
	}
}
