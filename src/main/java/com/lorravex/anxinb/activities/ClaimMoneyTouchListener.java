/*
 * Touch listener for ClaimMoneyActivity that consumes nothing: returning false lets every touch
 * event continue to the view's own handling.
 */
package com.lorravex.anxinb.activities;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ClaimMoneyTouchListener implements View.OnTouchListener {
    final ClaimMoneyActivity activity;

    ClaimMoneyTouchListener(ClaimMoneyActivity a) {
        activity = a;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
