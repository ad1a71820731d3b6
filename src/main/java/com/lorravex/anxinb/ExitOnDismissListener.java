/*
 * Dismiss handler for the forced-update dialog: whenever that dialog closes, the token is cleared
 * and the whole application process exits.
 */
package com.lorravex.anxinb;

import android.content.DialogInterface;

class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    final MyActivity activity;

    ExitOnDismissListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        // 强制更新，退出程序
        activity.app.setToken(null);
        activity.app.exitApp();
    }
}
