/*
 * Receives login broadcasts for Activity_login. It first closes the progress dialog if it is
 * showing, and for any action other than "loginFail" it routes the user onward. reLogin wins and
 * jumps to tab 3. Otherwise stikType picks the next screen: 1 opens ScreenBrokenReportActivity, 2
 * opens SelfHelpChaKanActivity, and 3 handles the pushed target. Any other value returns through
 * backToTab with -1.
 */
package com.lorravex.anxinb.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.activities.cars.ScreenBrokenReportActivity;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.LogUtil;

class LoginSuccessReceiver extends BroadcastReceiver {
    final Activity_login activity;

    LoginSuccessReceiver(final Activity_login activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("Activity_login", "收到登陆成功的广播");

        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        if (null != intent && !intent.getAction().equals("loginFail")) {

            if (activity.reLogin) {
                ActivityUtils.jumpToTab((Context) activity, 3);
            } else if (activity.stikType == 1) {
                ActivityUtils.startActivity(activity, ScreenBrokenReportActivity.class, true);
            } else if (activity.stikType == 2) {
                ActivityUtils.startActivity(activity, SelfHelpChaKanActivity.class, true);
            } else if (activity.stikType == 3) {
                // The pushKey target opens, and the login screen finishes, only when its login
                // name equals the app's user code. A different user lands on tab 0 instead.
                if (activity.app.getUserCode().equals(activity.pushKey.getLoginname())) {
                    ActivityUtils.startActivity(activity, activity.pushKey);
                    activity.finish();
                } else {
                    ActivityUtils.jumpToTab((Context) activity, 0);
                }
            } else {
                ActivityUtils.backToTab(activity, -1);
            }
        }
    }
}
