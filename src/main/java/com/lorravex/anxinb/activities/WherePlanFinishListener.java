/*
 * Back button handler that closes WherePlanActivity through ActivityUtils.finishActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class WherePlanFinishListener implements View.OnClickListener {

	final WherePlanActivity activity;

	WherePlanFinishListener(WherePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.finishActivity(this.activity);
	}
}
