/*
 * Holds the picture data, type and file name until start(), then hands them to
 * CameraActivity.broadcastPicture off the caller's thread.
 */
package com.lorravex.anxinb.activities;

/**
 * Runs broadcastPicture, which saves and shows the captured picture, with its bytes, type and
 * file name on its own thread once started.
 */
class SavePictureThread extends Thread{
    final CameraActivity activity;
    /**
     * The array is kept by reference, not copied, so the caller must not reuse it while the thread
     * runs.
     */
    final byte[] data;
    final int type;
    final String fileName;

    SavePictureThread(CameraActivity a, byte[] d, int t, String f) {
        activity = a;
        data = d;
        type = t;
        fileName = f;
    }

    @Override
    public void run() {
        activity.broadcastPicture(data, type, fileName);
    }
}
