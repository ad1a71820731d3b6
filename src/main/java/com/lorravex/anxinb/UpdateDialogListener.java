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
        Intent _Intent = new Intent();
        _Intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(updUrl);
        _Intent.setData(content_url);
        activity.startActivity(_Intent);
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
