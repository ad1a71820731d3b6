/*
 * Parses the server reply that lists Activity_dpj's pending items. It replaces pendingList with
 * Daipj objects built from Body.evasubmitList and then refreshes the activity's adapter. A blank
 * reply or a JSON error shows a connection-failure toast. Any rspCode other than "1" shows the
 * server's repDes and leaves the list and adapter untouched.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.Daipj;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DpjResultCallback implements ResultCallback {
	final Activity_dpj activity;

	DpjResultCallback(final Activity_dpj owner) {
		this.activity = owner;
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
							"evasubmitList");
					// An empty array still clears stale entries. It refreshes only when the
					// adapter exists, then returns before the shared refresh below.
					if (items.length() == 0) {
						activity.pendingList.clear();
						MessageUtils.showToast(
								activity.getApplicationContext(), "暂无待评价列表");
						if (activity.adapter != null) {
							activity.adapter.notifyDataSetChanged();
						}
						return;
					}
					activity.pendingList.clear();
					for (int i = 0; i < items.length(); i++) {
						JSONObject jsonObject = null;
						try {
							jsonObject = items.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Daipj pendingOrder = JsonUtil.fromJson(
								jsonObject.toString(), Daipj.class);
                        activity.pendingList.add(pendingOrder);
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
			// Also reached after a caught JSON error. Because the list was already cleared, a
			// failure partway shows only the entries added before it.
			activity.adapter.notifyDataSetChanged();
		}

	}

}
