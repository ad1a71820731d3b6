/*
 * Runs once a request has its response and marks the request finished on both paths before
 * anything else happens. The response then goes either through the dialog's dismiss handling or
 * straight to the listener.
 */
package com.lorravex.anxinb.network;

import android.text.TextUtils;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * Hands a request's response over on the main thread. If the progress dialog is still showing, it
 * is only dismissed, and RequestTask.onDismiss handles the response. Otherwise the raw response
 * goes to the listener here.
 */
class ResponseDeliveryTask implements Runnable {

    final RequestTask requestTask;

    ResponseDeliveryTask(RequestTask requestTask) {

        this.requestTask = requestTask;
    }

    @Override
    public void run() {
        // On this path the listener hears from RequestTask.onDismiss, and no toast is shown.
        if (requestTask.progressDialog != null && requestTask.progressDialog.isShowing()) {

            // Set before dismiss, so the flag is already true when onDismiss picks up the
            // response.
            requestTask.finished = true;

            requestTask.progressDialog.dismiss();

        } else {
            requestTask.finished = true;

            // 把response原值交回给回调处理
            requestTask.listener.onResult(requestTask.response);

            // The listener has already received the empty value before this toast appears.
            if (TextUtils.isEmpty(requestTask.response)) {

                MessageUtils.showToast(MyApplication.instance, "连接服务器失败");


            }
        }
    }
}
