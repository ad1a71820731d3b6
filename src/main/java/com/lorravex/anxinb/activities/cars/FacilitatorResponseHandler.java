/*
 * Parses the nearby service provider reply for the facilitator chooser and fills the activity's
 * facilitator list and its padded page list. It then points the list adapter, the pager adapter
 * and the gallery at the current location and refreshes the map. A blank reply, a non-success head
 * code or an empty provider array shows a toast and refreshes the map without touching the
 * adapters.
 */
package com.lorravex.anxinb.activities.cars;

import com.baidu.mapapi.model.LatLng;
import com.lorravex.anxinb.models.Facilitator;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FacilitatorResponseHandler implements ResultCallback {

    final  ScreenBrokenFacilitatorChooseActivity activity;

    FacilitatorResponseHandler(ScreenBrokenFacilitatorChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        if (CommonUtils.isBlank(content)) {
            MessageUtils.showToast(activity, "连接服务器失败");
            activity.updateMap();
        } else {
            //解析返回的信息
            try {
                JSONObject jo = new JSONObject(content);

                JSONObject head = jo.getJSONObject("Head");
                String rspCode = head.getString("rspCode");
                String repDes = head.getString("repDes");
                if (!"1".equals(rspCode)) {
                    MessageUtils.showToast(activity, repDes);
                    activity.updateMap();
                    return;
                }

                JSONObject body = jo.getJSONObject("Body");

                JSONArray array = body.getJSONArray("sproviders");

                // An empty array reuses the head description as the toast text.
                if (array.length() == 0) {
                    MessageUtils.showToast(activity, repDes);
                    activity.updateMap();
                    return;
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject providerJson = array.getJSONObject(i);

                    Facilitator facilitator = JsonUtil.fromJson(providerJson.toString(), Facilitator.class);
                    // Nothing here clears either list, so entries are appended to whatever the
                    // lists already hold.
                    activity.facilitators.add(facilitator);

                }

                // 首尾各补一个，用于循环滑动：最后一个放到最前，第一个放到最后
                if (activity.facilitators.size() > 1) {
                    // For A, B, C this builds C, A, B, C, A, the layout
                    // FacilitatorPageChangeListener depends on. A single facilitator is added
                    // without padding.
                    activity.nearbyFacilitators.add(activity.facilitators.get(activity.facilitators.size() - 1));
                    activity.nearbyFacilitators.addAll(activity.facilitators);
                    activity.nearbyFacilitators.add(activity.facilitators.get(0));
                } else {
                    activity.nearbyFacilitators.addAll(activity.facilitators);
                }
            } catch (JSONException e) {
                // A parse failure toasts and refreshes the map, but unlike the early returns it
                // falls through to the adapter setup below, so updateMap runs again there.
                MessageUtils.showToast(activity, "连接服务器失败");
                activity.updateMap();
            }
            // The activity's location must already be set, because its coordinates become the
            // start point for both adapters.
            LatLng startPoint = new LatLng(activity.location.getLat(), activity.location.getLon());
            activity.listAdapter.setFilter(activity.location.getLocAdd());
            activity.listAdapter.setStartPoint(startPoint);
            activity.listAdapter.notifyDataSetChanged();
            activity.pagerAdapter.setData(activity.nearbyFacilitators, startPoint);
            // With padding, page 1 holds the first real facilitator. Otherwise the current index
            // is used as the page directly.
            if (activity.nearbyFacilitators.size() > 1) {
                activity.gallery.setCurrentItem(1, false);
            } else {
                activity.gallery.setCurrentItem(activity.currentIndex, false);
            }
            activity.updateMap();
        }
    }
}
