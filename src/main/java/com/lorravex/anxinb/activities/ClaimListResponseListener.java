/*
 * Parses the claim list reply for Activity_wdlp, appends each claim to the activity's lips list
 * and refreshes lipAdapter. A blank reply, a head rspCode other than "1" or malformed JSON each
 * end in a toast instead.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.MyLip;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClaimListResponseListener implements ResultCallback {
    final Activity_wdlp activity;

    ClaimListResponseListener(Activity_wdlp a) { activity = a; }

    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(activity.getApplicationContext(), "连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                String rspCode = json.getJSONObject("Head").getString("rspCode");

                // For a failed code the method returns before notifying the adapter, so the list
                // is left unchanged.
                if (!"1".equals(rspCode)) {
                    MessageUtils.showToast(activity.getApplicationContext(), json
                            .getJSONObject("Head").getString("repDes"));
                    return;
                }

                JSONObject body = json.getJSONObject("Body");
                JSONArray array = body.getJSONArray("claims");

                // An empty claims array shows a notice and returns without refreshing.
                if (array.length() == 0) {
                    MessageUtils.showToast(activity.getApplicationContext(), "暂无理赔列表");
                    return;
                }

                // Items are appended to lips rather than replacing it, so handling the same reply
                // twice lists each claim twice.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject claimJson = null;
                    try {
                        claimJson = array.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    activity.lips.add(JsonUtil.fromJson(claimJson.toString(), MyLip.class));
                }

            } catch (JSONException e) {
                MessageUtils.showToast(activity.getApplicationContext(), "连接服务器失败");
            }
            activity.lipAdapter.notifyDataSetChanged();
        }
    }
}
