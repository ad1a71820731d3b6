/*
 * Click handler that asks PayOnlineActivity to show its cancel-confirmation dialog.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class PayOnlineClickListener implements View.OnClickListener {

    final PayOnlineActivity activity;

    PayOnlineClickListener(PayOnlineActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        // 显示取消dialog
        activity.showCancelDialog();
    }

}
