package com.lorravex.anxinb.activities.cars;

import android.view.View;

/**
 * Removes whichever item picIndex points to. picIndex must be a valid index, or get() throws.
 */
class PicClickListener implements View.OnClickListener {

	private final CameraActivity2 activity;

	private final View view;

	PicClickListener(CameraActivity2 activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.removeItem(activity.picItems.get(activity.picIndex), view);
	}
}
