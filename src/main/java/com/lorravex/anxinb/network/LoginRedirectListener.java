/*
 * Tip dialog listener that, when the user confirms, opens the login screen from the request task's
 * context; cancelling does nothing.
 */
package com.lorravex.anxinb.network;

import android.app.Activity;
import android.content.Intent;

import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

class LoginRedirectListener implements OnTipClickListener {

    final RequestTask requestTask;

    LoginRedirectListener(RequestTask requestTask) {

        this.requestTask = requestTask;
    }

    @Override
    public void onSure() {
        Intent intent2Login = new Intent(requestTask.context, Activity_login.class);
        intent2Login.putExtra("2", "2");
        // The cast requires requestTask.context to be an Activity; any other Context throws
        // ClassCastException here.
        ActivityUtils.startActivity((Activity) requestTask.context, intent2Login);

    }

    @Override
    public void onCancel() {

    }
}
