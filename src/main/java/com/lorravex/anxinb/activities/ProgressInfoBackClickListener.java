/*
 * Back-button handler that leaves ProgressInfoActivity through ActivityUtils.back.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ProgressInfoBackClickListener implements View.OnClickListener {

    final ProgressInfoActivity activity;

    ProgressInfoBackClickListener(ProgressInfoActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.back(activity);
    }

}
