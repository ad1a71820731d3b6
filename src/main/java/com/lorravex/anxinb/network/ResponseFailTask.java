package com.lorravex.anxinb.network;

import android.text.TextUtils;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * Cleans up after a failed request. If the progress dialog is still showing, it is only dismissed.
 * Otherwise the raw response goes to the listener.
 */
class ResponseFailTask implements Runnable {

    final RequestTask requestTask;

    ResponseFailTask(RequestTask requestTask) {

        this.requestTask = requestTask;
    }

    @Override
    public void run() {
        // On this path the listener is never called, so no toast is shown either.
        if (requestTask.progressDialog != null && requestTask.progressDialog.isShowing()) {

            requestTask.cancelled = true;

            requestTask.progressDialog.dismiss();

        } else {
            requestTask.cancelled = true;

            // 把response原值交回给回调处理
            requestTask.listener.onResult(requestTask.response);

            // The listener has already received the empty value before this toast appears.
            if (TextUtils.isEmpty(requestTask.response)) {

                MessageUtils.showToast(MyApplication.instance, "连接服务器失败");


            }
        }
    }
}
