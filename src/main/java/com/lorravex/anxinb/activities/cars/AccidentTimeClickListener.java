/*
 * Keeps the report activity so each click can reach its accidentTimeView field, and calls the
 * picker again on every click.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.utils.PickerDialogs;

/**
 * Click handler that opens a date-time picker which writes into the activity's accident time view.
 */
class AccidentTimeClickListener implements View.OnClickListener {

    final  CarBaoanActivity activity;

    AccidentTimeClickListener(CarBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picker is tied to accidentTimeView, so the chosen value appears there.
        PickerDialogs.showDateTimePicker(activity, activity.accidentTimeView);
    }
}
