/*
 * Listener for PolicyDetailActivity's customer-service dialog. Confirming starts a direct call to
 * a fixed tel: number, and both buttons clear the activity's serviceDialog field.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.net.Uri;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

/**
 * 客服dialog监听
 */
class PolicyDetailCallListener implements OnTipClickListener {

    final PolicyDetailActivity activity;

    PolicyDetailCallListener(PolicyDetailActivity c) {
        activity = c;
    }

    @Override
    public void onSure() {
        // ACTION_CALL dials at once instead of opening the dialer, which on Android needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:400-000-0000"));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.startActivity(activity, intent);
        activity.serviceDialog = null;
    }

    @Override
    public void onCancel() {
        activity.serviceDialog = null;
    }

}
