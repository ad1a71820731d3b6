/*
 * Dialog listener for PayOnlineActivity whose confirm finishes the activity and whose cancel
 * leaves it open.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.views.OnTipClickListener;

class PayOnlineCloseListener implements OnTipClickListener {

    final PayOnlineActivity activity;

    PayOnlineCloseListener(PayOnlineActivity c) {
        activity = c;
    }

    @Override
    public void onSure() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        // do nothing
    }

}
