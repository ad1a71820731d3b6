/*
 * Tip-dialog listener that dials the stored number when the user confirms and does nothing when
 * the user cancels.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;

import com.lorravex.anxinb.views.OnTipClickListener;

final class CallPhoneListener implements OnTipClickListener {
    final Context context;
    final String message;
    CallPhoneListener(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * message is used as the phone number to call.
     */
    @Override
    public void onSure() {
        ActivityUtils.callPhone(context, message);
    }

    /**
     * Cancelling needs no action here.
     */
    @Override
    public void onCancel() {
        
    }

}
