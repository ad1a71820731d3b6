/*
 * On any non-null broadcast, dismisses the activity's loading dialog if it is showing and opens
 * SupplementUserInfoActivity with a "跳过" button label and the activity's reLogin flag.
 */
package com.lorravex.anxinb.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.utils.ActivityUtils;

class ReloginReceiver extends BroadcastReceiver {
    final AnxinRegisterFindPswActivity activity;

    ReloginReceiver(AnxinRegisterFindPswActivity a) { activity = a; }

    @Override
    public void onReceive(Context context, Intent it) {
        if (it != null) {

            // The check skips dismissing a dialog that was never created or is already hidden.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }

            Intent intent = new Intent(activity, SupplementUserInfoActivity.class);
            intent.putExtra("extraParamBtnTxt", "跳过");
            intent.putExtra("RELOGIN", activity.reLogin);
            ActivityUtils.startActivity(activity, intent);
        }
    }
}
