/*
 * Click handler that makes a thumbnail's item the current picture. It sets
 * CameraActivity2.picIndex to the item's position in picItems, then scrolls the strip to that
 * thumbnail.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.models.cars.CarChakanPicContent;

class PicItemClickListener implements View.OnClickListener {

	private final CarChakanPicContent.Item item;
	private final View view;
	private final CameraActivity2 activity;

	PicItemClickListener(CameraActivity2 activity, CarChakanPicContent.Item item, View view) {
		this.activity = activity;
		this.item = item;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// indexOf matches with equals; if the item is no longer in picItems, picIndex becomes -1.
		activity.picIndex = activity.picItems.indexOf(item);
		activity.thumbScrollView.requestChildFocus(activity.picThumbContainer, view);
	}

}
