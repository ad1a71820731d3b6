/*
 * Back button handler that closes TargetListActivity through ActivityUtils.finishActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class TargetListFinishListener implements View.OnClickListener {
	
	final TargetListActivity activity;

	TargetListFinishListener(TargetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.finishActivity(this.activity);
	}
}
