package com.lorravex.anxinb.activities;

import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

class PayOnlinePolicyDialogListener implements OnTipClickListener {

    final PayOnlineActivity activity;

    final int payStatus;

    PayOnlinePolicyDialogListener(PayOnlineActivity c, int status) {
        activity = c;
        payStatus = status;
    }

    /**
     * Only status 0 acts: it opens MyPolicyActivity with POLICY_FLAG "0". Otherwise the confirm
     * button does nothing.
     */
    @Override
    public void onSure() {
        if (payStatus == 0) {
            Intent intent = new Intent(activity, MyPolicyActivity.class);
            intent.putExtra("POLICY_FLAG", "0");
            ActivityUtils.startActivityAndFinish(activity, intent, true);
        }
    }

    @Override
    public void onCancel() {
        // For every status, cancel goes to main tab 0.
        ActivityUtils.goToMainTab((Context) activity, 0);
    }

}
