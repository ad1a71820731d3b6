/*
 * Shows toasts and TipDialog prompts. Both dialog helpers use the message as the dialog text and
 * also hand it to their listener.
 */
package com.lorravex.anxinb.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.lorravex.anxinb.fragments.ServicePhoneFragment;
import com.lorravex.anxinb.views.TipDialog;

public class MessageUtils {
    public static void showToast(Context mContext, String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The context must be an Activity and the fragment a ServicePhoneFragment, or the casts throw
     * ClassCastException. Confirming dials the message as a phone number.
     */
    public static void showConfirmDialog(Context context, String message, Fragment fragment) {
        ServicePhoneFragment servicePhoneFragment = (ServicePhoneFragment)fragment;
        TipDialog tipDialog = new TipDialog((Activity)context, message);
        tipDialog.setOnTipClickListener(new ConfirmFragmentListener(context, message, servicePhoneFragment));
        tipDialog.show();
    }

    public static void showDialog(Context context, String message) {
        TipDialog tipDialog = new TipDialog((Activity)context, message);
        tipDialog.setOnTipClickListener(new CallPhoneListener(context, message));
        tipDialog.show();
    }
}
