/*
 * Click listener that returns from its Activity_wdbd through ActivityUtils.goBack each time the
 * attached view is clicked.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class WdbdBackClickListener implements View.OnClickListener {
	final Activity_wdbd activity;

	WdbdBackClickListener(final Activity_wdbd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		ActivityUtils.goBack(activity);
	}

}
