package com.lorravex.anxinb.activities.cars;

import android.view.View;

/**
 * Removes the item at this thumbnail's position in the strip, which keeps the order of picItems.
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
		activity.removeItem(activity.picItems.get(activity.picThumbContainer.indexOfChild(view)), view);
	}
}
