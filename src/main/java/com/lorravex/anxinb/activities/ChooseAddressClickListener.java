/*
 * Opens ChooseAddressActivity for a result on click, passing the host's addressRequestCode through
 * ActivityUtils so the returned address comes back under that request code.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * 选择地址
 * 
 */

class ChooseAddressClickListener implements View.OnClickListener {

	final SelfHelpChaKanActivity2 activity;

	ChooseAddressClickListener(SelfHelpChaKanActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ChooseAddressActivity.class);
		ActivityUtils.startActivityForResult(this.activity, this.activity.addressRequestCode, intent);
	}
}
