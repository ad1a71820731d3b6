/*
 * Submit button handler that calls checkBeforeSubmit on SelfHelpChaKanActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

/**
 * 提交事件监听
 * 
 */
class SelfHelpClickListener implements View.OnClickListener {
	
	final SelfHelpChaKanActivity activity;

	SelfHelpClickListener(SelfHelpChaKanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.checkBeforeSubmit();
	}
}
