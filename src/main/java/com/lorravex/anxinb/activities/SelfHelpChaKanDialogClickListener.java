/*
 * Click handler that builds SelfHelpChaKanActivity's exit dialog on first use, caches it on the
 * activity, and shows it unless it is already showing.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class SelfHelpChaKanDialogClickListener implements View.OnClickListener {

    final SelfHelpChaKanActivity activity;

    SelfHelpChaKanDialogClickListener(SelfHelpChaKanActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        if (activity.exitDialog == null) {
            activity.exitDialog = activity.buildExitDialog();
        }
        if (!activity.exitDialog.isShowing()) {
            activity.exitDialog.show();
        }
    }

}
