/*
 * Bottom submit button handler that calls submitForm on SelfHelpChaKanActivity2.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

/**
 * 底部提交按钮监听
 * 
 */

class SelfHelpActionClickListener implements View.OnClickListener {

	final SelfHelpChaKanActivity2 activity;

	SelfHelpActionClickListener(SelfHelpChaKanActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submitForm();
	}
}
