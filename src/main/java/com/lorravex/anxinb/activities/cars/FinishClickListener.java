/*
 * Click handler that closes the given CarBaoanActivity through ActivityUtils.finishActivity,
 * whichever view was clicked.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class FinishClickListener implements View.OnClickListener {

	private final CarBaoanActivity activity;

	FinishClickListener(CarBaoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityUtils.finishActivity(activity);
	}

}
