package com.lorravex.anxinb.activities;

import android.view.View;

class MainAnXinReadyFlagTwoRunnable implements Runnable {

    final MainAnXinActivity activity;

    MainAnXinReadyFlagTwoRunnable(MainAnXinActivity c) {
        activity = c;
    }

    @Override
    public void run() {
        // Shares one lock with MainAnXinReadyFlagOneRunnable, so the two bit updates cannot
        // interleave and either may run first.
        synchronized (activity) {
            activity.tabOffset |= 2;
            // True only when the bits set so far equal tabCount exactly; with tabCount 3, both
            // runnables must have run.
            if ((activity.tabOffset ^ activity.tabCount) == 0) {
                activity.welcomeImage.setVisibility(View.GONE);
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.productFragment.loadData();
            }
        }
    }

}
