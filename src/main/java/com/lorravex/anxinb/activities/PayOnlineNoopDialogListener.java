/*
 * Dialog listener for PayOnlineActivity that does nothing on either button; it only holds the
 * activity reference.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.views.OnTipClickListener;

class PayOnlineNoopDialogListener implements OnTipClickListener {

    final PayOnlineActivity activity;

    PayOnlineNoopDialogListener(PayOnlineActivity c) {
        activity = c;
    }

    @Override
    public void onSure() {

    }

    @Override
    public void onCancel() {

    }

}
