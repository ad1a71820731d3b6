/*
 * Parses the server reply listing Activity_dqd's items. It appends a DqdContent for each entry of
 * Body.appList to contentList and refreshes the adapter. contentList is never cleared here, so
 * each successful reply adds to entries already present. A blank reply or a JSON error shows a
 * connection-failure toast, while a non-"1" rspCode shows the server's repDes and returns without
 * redrawing.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.DqdContent;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DqdResultCallback implements ResultCallback {
	final Activity_dqd activity;

	DqdResultCallback(final Activity_dqd activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final String responseStr) {
		if (CommonUtils.isBlank(responseStr)) {
			MessageUtils.showToast(activity.getApplicationContext(),
					"连接服务器失败");
		} else {
			try {
				JSONObject jobj = new JSONObject(responseStr);

				if ("1".equals(jobj.getJSONObject("Head").getString("rspCode"))) {
					JSONArray items = jobj.getJSONObject("Body").getJSONArray(
							"appList");
					// An empty array only shows a toast and redraws; existing entries stay in the
					// list.
					if (items.length() == 0) {
						MessageUtils.showToast(activity.getApplicationContext(),
								"暂无待确定列表");
						activity.adapter.notifyDataSetChanged();
						return;
					}
					for (int i = 0; i < items.length(); i++) {
						JSONObject jsonObject = null;
						try {
							jsonObject = items.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						DqdContent content = JsonUtil.fromJson(
								jsonObject.toString(), DqdContent.class);
						activity.contentList.add(content);
					}
				} else {
					MessageUtils
							.showToast(activity.getApplicationContext(),
									jobj.getJSONObject("Head").getString(
											"repDes"));
					return;
				}
			} catch (JSONException err) {

				MessageUtils.showToast(activity.getApplicationContext(),
						"连接服务器失败");
			}
			// Also reached after a caught JSON error, so entries appended before the failure are
			// displayed.
			activity.adapter.notifyDataSetChanged();
		}
	}
}
