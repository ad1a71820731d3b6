/*
 * Click handler that starts payment by calling submitPayRequest on PayOnlineActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

/**
 * 提交按钮监听
 */
class PayOnlineSubmitListener implements View.OnClickListener {

    final PayOnlineActivity activity;

    PayOnlineSubmitListener(PayOnlineActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        activity.submitPayRequest();
    }

}
