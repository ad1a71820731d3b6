/*
 * Runnable that, when run, calls reload on the ClaimMoneyActivity it was built with.
 */
package com.lorravex.anxinb.activities;

class ClaimMoneyReloadRunnable implements Runnable {

    final ClaimMoneyActivity activity;

    ClaimMoneyReloadRunnable(ClaimMoneyActivity c) {
        activity = c;
    }

    @Override
    public void run() {
        activity.reload();
    }

}
