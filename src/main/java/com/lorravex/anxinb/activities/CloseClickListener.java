/*
 * Closes AnxinRegisterFindPswActivity through ActivityUtils when the attached view is clicked,
 * with no other cleanup.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class CloseClickListener implements View.OnClickListener {
    final AnxinRegisterFindPswActivity activity;

    CloseClickListener(AnxinRegisterFindPswActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.finishActivity(activity);
    }
}
