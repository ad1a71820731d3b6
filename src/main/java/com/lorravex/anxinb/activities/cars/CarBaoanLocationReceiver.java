/*
 * Receives the location broadcast for the car report screen and stores the delivered location on
 * the activity, then fills and enables the accident place field with its address and hides the
 * location progress indicator.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.models.MyLocation;

class CarBaoanLocationReceiver extends BroadcastReceiver {

    final  CarBaoanActivity activity;

    CarBaoanLocationReceiver(CarBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, and a null location extra leaves the place
        // field and progress indicator untouched.
        if ("Intent.Action.BaiDu.Sdk.Location".equals(intent.getAction())) {
            activity.location = (MyLocation) intent.getExtras().getSerializable("BD_LOCATION");
            if (activity.location != null) {
                activity.locateSite = activity.location.getLocAdd();
                activity.accidentPlaceEdit.setEnabled(true);
                activity.accidentPlaceEdit.setText(activity.locateSite);
                activity.locationProgress.setVisibility(View.GONE);
            }
        }
    }
}
