/*
 * Wired to the success screen's claims button. Each click starts MyLipieActivity through
 * ActivityUtils with true as the third argument, the same flag the self-help button passes.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.activities.MyLipieActivity;
import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * Leaves the success screen and goes to MyLipieActivity.
 */
class CarBaoanSuccessClaimsClickListener implements View.OnClickListener {

    final  CarBaoanSuccessActivity activity;

    CarBaoanSuccessClaimsClickListener(CarBaoanSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity, MyLipieActivity.class, true);
    }
}
