package com.lorravex.anxinb.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that switches MainAnXinActivity to its lipei tab by checking it and then
 * performing a click, so the tab's click handling runs as well as its checked state changing.
 */
class MainAnXinCheckReceiver extends BroadcastReceiver {

    final MainAnXinActivity activity;

    MainAnXinCheckReceiver(MainAnXinActivity c) {
        activity = c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.lipeiTab.setChecked(true);
        activity.lipeiTab.performClick();
    }

}
