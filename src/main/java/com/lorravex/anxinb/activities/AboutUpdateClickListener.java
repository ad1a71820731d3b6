package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.services.APKDownloadService1;

/**
 * Starts the APK version check when the update entry is tapped.
 */
class AboutUpdateClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutUpdateClickListener(AboutActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        APKDownloadService1.startVersionCheck(activity, true);
    }
}
