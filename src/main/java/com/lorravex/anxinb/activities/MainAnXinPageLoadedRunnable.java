/*
 * Reports the page-loaded half of a two-part startup gate by setting bit 2 in the activity's
 * readyFlags. Whichever of this and MainAnXinUpdateCheckedRunnable completes the mask hides the
 * welcome image, shows the main layout and starts the product list loading.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class MainAnXinPageLoadedRunnable implements Runnable {

    final MainAnXinActivity activity;

    MainAnXinPageLoadedRunnable(MainAnXinActivity c) {
        activity = c;
    }

    @Override
    public void run() {
        // Shares one lock with MainAnXinUpdateCheckedRunnable, so the two bit updates cannot
        // interleave and either may run first.
        synchronized (activity) {
            activity.readyFlags |= 2;
            // True only when the bits set so far equal allReadyFlags exactly; with 3, both
            // runnables must have run.
            if ((activity.readyFlags ^ activity.allReadyFlags) == 0) {
                activity.welcomeImage.setVisibility(View.GONE);
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.productFragment.loadData();
            }
        }
    }

}
