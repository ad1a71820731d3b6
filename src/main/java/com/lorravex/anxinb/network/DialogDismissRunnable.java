/*
 * Closes a RequestTask's loading dialog on the UI thread, marking the task finished first so that
 * onDismiss treats the close as completion, not cancellation.
 */
package com.lorravex.anxinb.network;

class DialogDismissRunnable implements Runnable {
    final RequestTask task;

    DialogDismissRunnable(RequestTask requesttask) {
        task = requesttask;
    }

    @Override
    public void run() {
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.finished = true;
            task.progressDialog.dismiss();
        }
    }
}
