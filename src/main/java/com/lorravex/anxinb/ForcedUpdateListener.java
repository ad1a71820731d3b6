/*
 * Opens the update address through a plain ACTION_VIEW intent, so whichever app handles that URI
 * receives it.
 */
package com.lorravex.anxinb;

import android.content.Intent;
import android.net.Uri;

import com.lorravex.anxinb.views.OnTipClickListener;

/**
 * Forced update dialog: confirm opens the update address. Leaving the dialog either way exits
 * the app through the dialog's ExitOnDismissListener.
 */
class ForcedUpdateListener implements OnTipClickListener {
    final MyActivity activity;
    final String updUrl;

    /**
     * updUrl is kept as given and is parsed to a Uri only when confirm is pressed.
     */
    ForcedUpdateListener(MyActivity activity, String updUrl) {
        this.activity = activity;
        this.updUrl = updUrl;
    }

    @Override
    public void onSure() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updUrl));
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
