/*
 * Parses the image-download reply and passes a non-null result to
 * SelfHelpChaKanActivity.applyDownloadResponse. Any exception, from parsing or from applying the
 * response, is caught and dropped without feedback.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.ImageDownLoadRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;

class SelfHelpImageDownloadCallback implements ResultCallback {

    final SelfHelpChaKanActivity activity;

    SelfHelpImageDownloadCallback(SelfHelpChaKanActivity c) {
        activity = c;
    }

    @Override
    public void onResult(String result) {
        try {
            ImageDownLoadRsp response = JsonUtil.fromJson(result,
                    ImageDownLoadRsp.class);
            if (response != null) {
                activity.applyDownloadResponse(response);
            }
        } catch (Exception ex) {
            // ignore
        }
    }

}
