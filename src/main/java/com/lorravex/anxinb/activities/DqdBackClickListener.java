/*
 * Click listener that returns from its Activity_dqd through ActivityUtils.goBack each time the
 * attached view is clicked.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class DqdBackClickListener implements View.OnClickListener {
	final Activity_dqd activity;

	DqdBackClickListener(final Activity_dqd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityUtils.goBack(activity);
	}
}
