/*
 * Back-button handler that leaves PicturesActivity through ActivityUtils.back.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class PicturesBackClickListener implements View.OnClickListener {

    final PicturesActivity activity;

    PicturesBackClickListener(PicturesActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.back(activity);
    }

}
