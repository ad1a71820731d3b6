/*
 * Handles the logout dialog of MyInfoActivity: confirming clears the stored user data and then
 * goes back to the main screen via backToMain with -1, while cancelling does nothing.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

/**
 * 退出dialog
 */
class MyInfoDialogListener implements OnTipClickListener {

    final MyInfoActivity activity;

    MyInfoDialogListener(MyInfoActivity c) {
        activity = c;
    }

    @Override
    public void onSure() {
        MyApplication.instance.clearUserData();
        ActivityUtils.backToMain(activity, -1);
    }

    @Override
    public void onCancel() {

    }

}
