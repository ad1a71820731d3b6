/*
 * Closes the facilitator chooser screen through the shared activity helper when its back control
 * is clicked.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ScreenBrokenFacilitatorBackClickListener implements View.OnClickListener {

    final  ScreenBrokenFacilitatorChooseActivity activity;

    ScreenBrokenFacilitatorBackClickListener(ScreenBrokenFacilitatorChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.finishActivity(activity);
    }
}
