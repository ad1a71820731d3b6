/*
 * Listener for the dialog from MessageUtils.showConfirmDialog. Confirming dials the message text
 * as a phone number, and both buttons clear the fragment's host number with setHostNumber(null).
 */
package com.lorravex.anxinb.utils;

import android.content.Context;

import com.lorravex.anxinb.fragments.ServicePhoneFragment;
import com.lorravex.anxinb.views.OnTipClickListener;

final class ConfirmFragmentListener implements OnTipClickListener {
    final Context context;
    final String message;
    final ServicePhoneFragment callback;
    ConfirmFragmentListener(Context context, String message, ServicePhoneFragment callback) {
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onSure() {
        ActivityUtils.callPhone(context, message);
        callback.setHostNumber(null);
    }

    @Override
    public void onCancel() {
        callback.setHostNumber(null);
    }

}
