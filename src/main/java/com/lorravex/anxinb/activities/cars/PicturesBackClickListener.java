/*
 * Closes the pictures screen through the shared activity helper when the back control is clicked.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class PicturesBackClickListener implements View.OnClickListener {
    final PicturesActivity2 activity;

    PicturesBackClickListener(PicturesActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.finishActivity(activity);
    }
}
