/*
 * Button handler for the non-forced update dialog: confirming opens updUrl with an ACTION_VIEW
 * intent and then runs the callback, while cancelling only runs the callback, so the callback
 * follows either choice.
 */
package com.lorravex.anxinb;

import android.content.Intent;
import android.net.Uri;

import com.lorravex.anxinb.views.OnTipClickListener;

class UpdateDialogListener implements OnTipClickListener {
    final MyActivity activity;
    final String updUrl;
    final Runnable callback;

    UpdateDialogListener(MyActivity activity, String updUrl, Runnable callback) {
        this.activity = activity;
        this.updUrl = updUrl;
        this.callback = callback;
    }

    @Override
    public void onSure() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(updUrl);
        intent.setData(uri);
        activity.startActivity(intent);
        // The callback may be null, in which case nothing follows the chosen action.
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.run();
        }
    }
}
