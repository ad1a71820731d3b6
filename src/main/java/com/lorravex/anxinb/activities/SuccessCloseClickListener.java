/*
 * Closes ChaKanubmitSuccessActivity through the ActivityUtils overload taking a Context and an
 * int, passing 0, when the view is clicked.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class SuccessCloseClickListener implements View.OnClickListener {

    final ChaKanubmitSuccessActivity activity;

    SuccessCloseClickListener(ChaKanubmitSuccessActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        ActivityUtils.finishActivity((Context) activity, 0);
    }
}
