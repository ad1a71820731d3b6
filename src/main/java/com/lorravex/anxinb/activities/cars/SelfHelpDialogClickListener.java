/*
 * Shows the self-help screen's exit dialog on click, creating it on first use and reusing the same
 * dialog afterwards.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

class SelfHelpDialogClickListener implements View.OnClickListener {

    final  SelfHelpChaKanActivity3 activity;

    SelfHelpDialogClickListener(SelfHelpChaKanActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.exitDialog==null){
            activity.exitDialog = activity.createExitDialog();
        }
        // A click while the dialog is already showing leaves it as it is.
        if(!activity.exitDialog.isShowing()){
            activity.exitDialog.show();
        }
    }
}
