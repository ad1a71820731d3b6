/*
 * Closes the screen-broken report screen through the shared activity helper when its back control
 * is clicked.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ScreenBrokenReportBackClickListener implements View.OnClickListener {

    final  ScreenBrokenReportActivity activity;

    ScreenBrokenReportBackClickListener(ScreenBrokenReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.finishActivity(activity);
    }
}
