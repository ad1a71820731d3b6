/*
 * Opens ChooseBankActivity for a result on click, passing the host's bankRequestCode through
 * ActivityUtils so the chosen bank comes back under that request code.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * 选择银行
 * 
 */

class ChooseBankClickListener implements View.OnClickListener {

	final SelfHelpChaKanActivity2 activity;

	ChooseBankClickListener(SelfHelpChaKanActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ChooseBankActivity.class);
		ActivityUtils.startActivityForResult(this.activity, this.activity.bankRequestCode, intent);
	}
}
