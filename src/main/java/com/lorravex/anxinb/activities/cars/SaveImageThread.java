package com.lorravex.anxinb.activities.cars;

/**
 * Runs onPhotoSaved off the UI thread, so onPhotoSaved must not touch views directly.
 */
class SaveImageThread extends Thread {
	private final CameraActivity2 activity;

	private final byte[] bytes;

	private final int index;

	private final String path;

	SaveImageThread(CameraActivity2 activity, byte[] bytes, int index, String path) {
		this.activity = activity;
		this.bytes = bytes;
		this.index = index;
		this.path = path;
	}

	@Override
	public void run() {
		activity.onPhotoSaved(bytes, index, path);
	}
}
