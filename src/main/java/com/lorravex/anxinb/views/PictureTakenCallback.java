/*
 * Delivers the captured JPEG to the preview's capture listener with a rotation equal to display
 * orientation plus stable device orientation plus display rotation, modulo 360, then restarts the
 * preview.
 */
package com.lorravex.anxinb.views;

import android.hardware.Camera;

class PictureTakenCallback implements Camera.PictureCallback {
    final SquareCameraPreview preview;

    PictureTakenCallback(SquareCameraPreview squareCameraPreview) {
        preview = squareCameraPreview;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        int orientation = (preview.displayOrientation + preview.orientationListener.getStableOrientation() + preview.deviceRotation) % 360;
        preview.captureListener.onPictureCaptured(data, orientation);
        preview.startPreview();
    }
}
