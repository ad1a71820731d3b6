package com.lorravex.anxinb.views;

import android.hardware.Camera;

import com.lorravex.anxinb.utils.LogUtil;

/**
 * Requires focusImageView to be set before any tap focus completes.
 */
class FocusCallback implements Camera.AutoFocusCallback {
    final SquareCameraPreview preview;

    FocusCallback(SquareCameraPreview squareCameraPreview) {
        preview = squareCameraPreview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // On success, continuous focus resumes where the camera has it. cancelAutoFocus releases the
        // focus lock so the continuous mode takes effect.
        if (success) {
            preview.focusImageView.onFocusSuccess();
            LogUtil.debug(SquareCameraPreview.LOG_TAG, "点击对焦成功了");
            Camera.Parameters parameters = preview.camera.getParameters();
            SquareCameraPreview.setContinuousFocus(parameters);
            preview.camera.setParameters(parameters);
            preview.camera.cancelAutoFocus();
        } else {
            // On failure, the mode stays AUTO as set by focusAt.
            preview.focusImageView.onFocusFailed();
        }
    }
}
