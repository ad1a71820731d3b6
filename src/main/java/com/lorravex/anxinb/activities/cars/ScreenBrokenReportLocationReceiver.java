/*
 * Receives location broadcasts for the screen-broken report screen and hands the delivered
 * location to its list adapter for a redraw.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.models.MyLocation;

class ScreenBrokenReportLocationReceiver extends BroadcastReceiver {

    final  ScreenBrokenReportActivity activity;

    ScreenBrokenReportLocationReceiver(ScreenBrokenReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The loading dialog is dismissed for every broadcast this receiver gets, before the
        // action is checked.
        activity.loadingDialog.dismiss();
        if ("Intent.Action.BaiDu.Sdk.Location".equals(intent.getAction())) {
            activity.location = (MyLocation) intent.getExtras().getSerializable("BD_LOCATION");
            activity.adapter.setLocation(activity.location);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
