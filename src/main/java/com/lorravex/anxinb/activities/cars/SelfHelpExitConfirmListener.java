/*
 * Confirm closes the self-help screen and then clears the pictures cached under the app's files
 * directory; the path is built from getFilesDir on each call.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

import java.io.File;

/**
 * Exit confirmation for the self-help view.
 */
class SelfHelpExitConfirmListener implements OnTipClickListener {

    final  SelfHelpChaKanActivity3 activity;

    SelfHelpExitConfirmListener(SelfHelpChaKanActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onSure() {
        // The deletion still runs after finishActivity returns, and the activity object stays
        // usable for getFilesDir.
        ActivityUtils.finishActivity(activity);
        // Deletes the "image" folder under the app files directory after finishing. Cancel keeps
        // the activity and the files.
        CommonUtils.deleteFile(activity.getFilesDir() + File.separator + "image");
    }

    @Override
    public void onCancel() {

    }
}
