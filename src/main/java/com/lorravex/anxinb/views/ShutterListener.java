/*
 * Shutter callback handed to takePicture; it does nothing when the shutter fires.
 */
package com.lorravex.anxinb.views;

import android.hardware.Camera;

class ShutterListener implements Camera.ShutterCallback {
    final SquareCameraPreview preview;

    ShutterListener(SquareCameraPreview squareCameraPreview) {
        preview = squareCameraPreview;
    }

    @Override
    public void onShutter() {

    }
}
