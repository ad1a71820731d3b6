/*
 * Calls the self-help screen's showPicViews when run, so that refresh can be scheduled as a task.
 */
package com.lorravex.anxinb.activities.cars;

class SelfHelpRefreshRunnable implements Runnable {

    final  SelfHelpChaKanActivity3 activity;

    SelfHelpRefreshRunnable(SelfHelpChaKanActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showPicViews();
    }
}
