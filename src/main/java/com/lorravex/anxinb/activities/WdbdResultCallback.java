/*
 * Parses the server reply listing Activity_wdbd's policies. It appends a Policy for each entry of
 * Body.policys to the activity's policies list and refreshes policyAdapter. The list is never
 * cleared here, so each successful reply adds to earlier entries. A blank reply or a JSON error
 * shows a connection-failure toast, while a non-"1" rspCode shows the server's repDes and returns.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WdbdResultCallback implements ResultCallback {
	final Activity_wdbd activity;

	WdbdResultCallback(final Activity_wdbd owner) {
		this.activity = owner;
	}

	@Override
	public void onResult(final String responseStr) {
		if (CommonUtils.isBlank(responseStr)) {
			MessageUtils.showToast(activity, "连接服务器失败");
		} else {
            try {
				JSONObject jobj = new JSONObject(responseStr);

				if ("1".equals(jobj.getJSONObject("Head").getString("rspCode"))) {
					JSONArray items = jobj.getJSONObject("Body").getJSONArray(
							"policys");
					// An empty array returns before the refresh, so the list view is not redrawn.
					if (items.length() == 0) {

						MessageUtils.showToast(activity.getApplicationContext(),
								"暂无保单列表");
						return;
					}
					for (int i = 0; i < items.length(); i++) {
						JSONObject jsonObject = null;
						try {
							jsonObject = items.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Policy policy = JsonUtil.fromJson(
								jsonObject.toString(), Policy.class);
						activity.policies.add(policy);
					}
				} else {
					MessageUtils.showToast(activity.getApplicationContext(),
                            jobj.getJSONObject("Head").getString("repDes"));
					return;
				}
			} catch (JSONException err) {

				MessageUtils.showToast(activity.getApplicationContext(),
						"连接服务器失败");
			}

			// Also reached after a caught JSON error, showing any policies appended before it.
			activity.policyAdapter.notifyDataSetChanged();
		}
	}
}
