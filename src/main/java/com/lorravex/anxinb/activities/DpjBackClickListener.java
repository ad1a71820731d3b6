/*
 * Click listener that returns from its Activity_dpj through ActivityUtils.goBack each time the
 * attached view is clicked.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class DpjBackClickListener implements View.OnClickListener {
	final Activity_dpj activity;

	DpjBackClickListener(final Activity_dpj owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View view) {
		ActivityUtils.goBack(activity);
	}
}
