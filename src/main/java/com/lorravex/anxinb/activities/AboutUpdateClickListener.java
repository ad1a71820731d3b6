/*
 * Starts a version check from the about screen each time the attached view is clicked, passing
 * true to VersionCheckService.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.services.VersionCheckService;

class AboutUpdateClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutUpdateClickListener(AboutActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        VersionCheckService.startVersionCheck(activity, true);
    }
}
