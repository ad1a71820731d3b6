/*
 * Handles the server reply to an evaluation submit for Activity_advice. A blank reply or a JSON
 * error shows a failure toast, Head.rspCode "1" shows the success string and goes back, and any
 * other code shows the server's repDes.
 */
package com.lorravex.anxinb.activities;

import com.md.apic.R;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AdviceResultCallback implements ResultCallback {
	final Activity_advice activity;

	AdviceResultCallback(final Activity_advice activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final String response) {
		if (CommonUtils.isBlank(response)) {
			MessageUtils.showToast(activity, "评价失败");
		} else {
			try {
				JSONObject jobj = new JSONObject(response);
				// Only the exact string "1" counts as success; a missing Head or rspCode throws
				// JSONException and falls into the failure toast.
				if ("1".equals(jobj.getJSONObject("Head").getString("rspCode"))) {
					MessageUtils.showToast(activity,
							activity.getString(R.string.pj_succeed));
					ActivityUtils.goBack(activity);
				} else {
					MessageUtils.showToast(activity.getApplicationContext(),
							jobj.getJSONObject("Head").getString("repDes"));
				}
			} catch (JSONException err) {
				err.printStackTrace();
				MessageUtils.showToast(activity, "评价失败");
			}
		}
	}
}
