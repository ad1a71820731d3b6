/*
 * Scrolls CameraActivity's picture strip to the tapped preview by asking picScroll to give focus
 * to that view inside picContainer.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class FocusChildClickListener implements View.OnClickListener {
    final CameraActivity activity;
    final View view;

    FocusChildClickListener(CameraActivity a, View v) {
        activity = a;
        view = v;
    }

    @Override
    public void onClick(View v) {
        activity.picScroll.requestChildFocus(activity.picContainer, view);
    }
}
