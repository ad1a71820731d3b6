/*
 * Click handler that opens PicturesActivity2 and passes the whole CarChakanPicContent to it as an
 * Intent extra.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.models.cars.CarChakanPicContent;
import com.lorravex.anxinb.utils.ActivityUtils;

class OpenPicturesListener implements View.OnClickListener {

	private final SelfHelpChaKanActivity3 activity;
	final CarChakanPicContent content;

	OpenPicturesListener(SelfHelpChaKanActivity3 activity, CarChakanPicContent content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PicturesActivity2.class);
		// PicturesActivity2 must read the extra under the same "PIC_PATHS" key.
		intent.putExtra("PIC_PATHS", content);
		ActivityUtils.startActivity(activity, intent);
	}

}
