/*
 * Click handler that closes the about screen it was built with by handing that activity to
 * ActivityUtils.finishActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class AboutCloseListener implements View.OnClickListener {
	
	final AboutActivity aboutActivity;

	AboutCloseListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}
	

	@Override
	public void onClick(View view) {
		ActivityUtils.finishActivity(aboutActivity);
	}

}
