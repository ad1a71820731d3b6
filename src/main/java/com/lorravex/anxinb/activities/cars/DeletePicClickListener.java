/*
 * Click handler that asks CameraActivity2 to remove one picture item and its thumbnail view. Both
 * are fixed when the listener is built, so the clicked view v is not consulted.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.models.cars.CarChakanPicContent;

class DeletePicClickListener implements View.OnClickListener {

	private final CarChakanPicContent.Item item;
	private final View view;
	private final CameraActivity2 activity;

	DeletePicClickListener(CameraActivity2 activity, CarChakanPicContent.Item item, View view) {
		this.activity = activity;
		this.item = item;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.removeItem(item, view);
	}

}
