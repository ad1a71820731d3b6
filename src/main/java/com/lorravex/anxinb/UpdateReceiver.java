/*
 * Receives the version-check broadcast for MyActivity and chooses between a forced dialog, a
 * normal update dialog or none. The callback runs at once when no update is flagged or a dialog is
 * already showing; otherwise the normal dialog runs it from its buttons.
 */
package com.lorravex.anxinb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateReceiver extends BroadcastReceiver {
    final MyActivity activity;
    final Runnable callback;

    UpdateReceiver(MyActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context,
                          Intent intent) {
        String updFlag = intent.getStringExtra("update_isok"),//1--更新
                isForce = intent.getStringExtra("forced"),//1--强制更新
                updUrl = intent.getStringExtra("update_url"),//更新地址
                updMsg = intent.getStringExtra("update_msg");
        boolean needShow = intent
                .getBooleanExtra("update_need_show", false);
        if ("1".equals(updFlag)) {//版本升级
            // A dialog is made only if none exists or the previous one has closed, so repeated
            // broadcasts do not stack dialogs.
            if (activity.updateVersionDialog == null || (activity.updateVersionDialog != null && !activity.updateVersionDialog.isShowing())) {
                if ("1".equals(isForce)) {
                    activity.updateVersionDialog = activity.createForcedDialog(updUrl, callback);
                    activity.updateVersionDialog.show();
                } else {
                    activity.updateVersionDialog = activity.createNotForcedDialog(updUrl, callback);
                    activity.updateVersionDialog.show();
                }
            } else if (callback != null) {
                callback.run();
            }
        } else if (callback != null) {
            callback.run();
        }
        // The toast is independent of the dialog logic and appears whenever update_need_show is
        // true and update_msg is non-empty.
        activity.showUpdateToast(needShow, updMsg);
    }
}
