/*
 * Dialog listener: confirming opens the settings screen through ActivityUtils.openSettings and
 * then finishes the activity; cancelling does nothing.
 */
package com.lorravex.anxinb.utils;

import android.app.Activity;

import com.lorravex.anxinb.views.OnTipClickListener;

final class FinishActivityListener implements OnTipClickListener {
    final Activity activity;
    FinishActivityListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onSure() {
        ActivityUtils.openSettings(activity);
        activity.finish();  
    } 
    @Override
    public void onCancel() {
        
    }
}
