package com.lorravex.anxinb.views;

public interface CaptureListener {

    /**
     * This method is invoked when a still frame has been captured.
     * @param rotation The rotation of the image in degrees.
     */
    void onPictureCaptured(byte[] bytes, int rotation);

    /**
     * Receives false when no camera could be opened.
     */
    void onCameraReady(boolean success);
}
