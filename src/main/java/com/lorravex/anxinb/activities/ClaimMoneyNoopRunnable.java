/*
 * Runnable for ClaimMoneyActivity whose run does nothing; it only holds the activity reference.
 */
package com.lorravex.anxinb.activities;

class ClaimMoneyNoopRunnable implements Runnable {

    final ClaimMoneyActivity activity;

    ClaimMoneyNoopRunnable(ClaimMoneyActivity c) {
        activity = c;
    }

    @Override
    public void run() {
        // do nothing
    }

}
