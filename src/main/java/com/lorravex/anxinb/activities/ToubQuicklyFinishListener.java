/*
 * Back button handler that closes ToubQucklyActivity through ActivityUtils.finishActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ToubQuicklyFinishListener implements View.OnClickListener{
	
	final ToubQucklyActivity activity;

	ToubQuicklyFinishListener(ToubQucklyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.finishActivity(this.activity);
	}

}
