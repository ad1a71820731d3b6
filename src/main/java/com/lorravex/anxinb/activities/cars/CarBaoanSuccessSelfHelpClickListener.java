/*
 * Builds an explicit Intent for SelfHelpChaKanActivity3 and passes the report's registration
 * number with it; the target screen must read the same "REGISTER_NO" key.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * Opens the self-help view for the report just registered.
 */
class CarBaoanSuccessSelfHelpClickListener implements View.OnClickListener {

    final  CarBaoanSuccessActivity activity;

    CarBaoanSuccessSelfHelpClickListener(CarBaoanSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelfHelpChaKanActivity3.class);
        // registerNo is the value the success screen received under "REGISTER_NO".
        intent.putExtra("REGISTER_NO", activity.registerNo);
        // Goes through ActivityUtils with true, as the claims button on this screen does.
        ActivityUtils.startActivity(activity, intent, true);
    }
}
