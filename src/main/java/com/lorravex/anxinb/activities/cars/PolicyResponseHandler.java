/*
 * Parses the policy list reply for the screen-broken report screen, appends each policy to the
 * activity's list and refreshes its adapter. A blank reply shows a connection toast and leaves the
 * adapter alone. A non-success code or an empty list shows a toast and returns before the refresh.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PolicyResponseHandler implements ResultCallback {

    final  ScreenBrokenReportActivity activity;

    PolicyResponseHandler(ScreenBrokenReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        if (CommonUtils.isBlank(content)) {
            MessageUtils.showToast(activity, "连接服务器失败");
        } else {
            //解析返回的信息
            try {
                JSONObject jo = new JSONObject(content);

                JSONObject head = jo.getJSONObject("Head");
                String rspCode = head.getString("rspCode");
                if (!"1".equals(rspCode)) {
                    // Toasts in this handler use the application context rather than the activity
                    // itself.
                    MessageUtils.showToast(activity.getApplicationContext(), jo.getJSONObject("Head").getString("repDes"));
                    return;
                }

                JSONObject body = jo.getJSONObject("Body");

                JSONArray array = body.getJSONArray("policys");

                if (array.length() == 0) {
                    MessageUtils.showToast(activity.getApplicationContext(), "暂无报案列表");
                    return;
                }

                for (int i = 0; i < array.length(); i++) {
                    JSONObject policyJson = null;
                    try {
                        policyJson = array.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Policy policy =  JsonUtil.fromJson(policyJson.toString(), Policy.class);

                    // Policies are appended, because nothing here clears the list first.
                    activity.policies.add(policy);

                }

            } catch (JSONException e) {
                // A parse error shows a toast but still falls through to the adapter refresh
                // below, so any policies added before the error are shown.
                MessageUtils.showToast(activity.getApplicationContext(), "连接服务器失败");
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

}
