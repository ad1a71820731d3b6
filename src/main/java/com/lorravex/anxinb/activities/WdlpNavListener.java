/*
 * Click handler that asks ActivityUtils to navigate from the wrapped Activity_wdlp to destination
 * index 1.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class WdlpNavListener implements View.OnClickListener {

	final Activity_wdlp wdlpActivity;
	
	WdlpNavListener (Activity_wdlp wdlpActivity) {
		this.wdlpActivity = wdlpActivity;
	}
	
	@Override
	public void onClick(View view) {
		ActivityUtils.navigateTo(wdlpActivity, 1);
	}

}
