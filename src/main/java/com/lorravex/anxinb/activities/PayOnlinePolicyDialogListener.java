package com.lorravex.anxinb.activities;

import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

class PayOnlinePolicyDialogListener implements OnTipClickListener {

    final PayOnlineActivity activity;

    final int mode;

    PayOnlinePolicyDialogListener(PayOnlineActivity c, int m) {
        activity = c;
        mode = m;
    }

    /**
     * Only mode 0 acts: it opens MyPolicyActivity with POLICY_FLAG "0". In other modes the confirm
     * button does nothing.
     */
    @Override
    public void onSure() {
        if (mode == 0) {
            Intent intent = new Intent(activity, MyPolicyActivity.class);
            intent.putExtra("POLICY_FLAG", "0");
            ActivityUtils.startActivityAndFinish(activity, intent, true);
        }
    }

    @Override
    public void onCancel() {
        // In every mode, cancel goes to main tab 0.
        ActivityUtils.goToMainTab((Context) activity, 0);
    }

}
