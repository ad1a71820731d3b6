/*
 * Holds the report activity and calls its submitReport only from onSure; the dialog that owns this
 * listener decides when either callback fires.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.views.OnTipClickListener;

/**
 * Confirm-dialog listener for the report form: only a confirmed dialog submits the report.
 */
class CarBaoanConfirmListener implements OnTipClickListener {

    final  CarBaoanActivity activity;

    CarBaoanConfirmListener(CarBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSure() {
        // Submission starts only here; cancelling leaves the form as it was and sends nothing.
        activity.submitReport();
    }

    @Override
    public void onCancel() {
    }
}
