/*
 * Closes BdhyDesActivity through ActivityUtils when the attached view is clicked.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class BdhyDesCloseListener implements View.OnClickListener {
    final BdhyDesActivity activity;

    BdhyDesCloseListener(BdhyDesActivity a) { activity = a; }

    @Override
    public void onClick(View view) {
        ActivityUtils.finishActivity(activity);
    }
}
