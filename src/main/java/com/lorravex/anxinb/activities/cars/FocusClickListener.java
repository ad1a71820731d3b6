/*
 * Click handler that scrolls CameraActivity2's thumbnail strip so the view captured at
 * construction gets child focus inside picThumbContainer.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

class FocusClickListener implements View.OnClickListener {

	private final CameraActivity2 activity;

	private final View view;

	FocusClickListener(CameraActivity2 activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.thumbScrollView.requestChildFocus(activity.picThumbContainer, view);
	}
}
