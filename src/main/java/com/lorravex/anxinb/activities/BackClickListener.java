/*
 * Click listener that returns from its Activity_advice through ActivityUtils.goBack each time the
 * attached view is clicked.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class BackClickListener implements View.OnClickListener {
	final Activity_advice activity;

	BackClickListener(final Activity_advice activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityUtils.goBack(activity);
	}
}
