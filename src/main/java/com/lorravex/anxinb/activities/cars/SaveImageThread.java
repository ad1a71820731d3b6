/*
 * Thread that hands captured image bytes, the maximum zoom level and the target path to
 * CameraActivity2.onPhotoSaved, so that work runs off the thread that starts it.
 */
package com.lorravex.anxinb.activities.cars;

class SaveImageThread extends Thread {
	private final CameraActivity2 activity;

	private final byte[] bytes;

	private final int maxZoomLevel;

	private final String path;

	SaveImageThread(CameraActivity2 activity, byte[] bytes, int maxZoomLevel, String path) {
		this.activity = activity;
		this.bytes = bytes;
		this.maxZoomLevel = maxZoomLevel;
		this.path = path;
	}

	@Override
	public void run() {
		activity.onPhotoSaved(bytes, maxZoomLevel, path);
	}
}
