/*
 * Reports the update-check half of the startup gate by setting bit 1 in readyFlags. When that
 * completes the mask, it runs the same reveal and product load as MainAnXinPageLoadedRunnable.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class MainAnXinUpdateCheckedRunnable implements Runnable {

    final MainAnXinActivity activity;

    MainAnXinUpdateCheckedRunnable(MainAnXinActivity c) {
        activity = c;
    }

    @Override
    public void run() {
        // Shares one lock with MainAnXinPageLoadedRunnable, so either may finish first without
        // losing a bit.
        synchronized (activity) {
            // The OR keeps any bit already set; if this runs again once both bits are set, the
            // check passes again and the reveal and loadData repeat.
            activity.readyFlags |= 1;
            // With allReadyFlags 3, this passes only after both bits 1 and 2 are set.
            if ((activity.readyFlags ^ activity.allReadyFlags) == 0) {
                activity.welcomeImage.setVisibility(View.GONE);
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.productFragment.loadData();
            }
        }
    }

}
