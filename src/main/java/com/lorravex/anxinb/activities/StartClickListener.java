/*
 * Guide page enter button handler that calls enterMainActivity on StartActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

/**
 * 引导页点击事件监听
 * 
 */
class StartClickListener implements View.OnClickListener {

	final StartActivity activity;

	StartClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.enterMainActivity();
	}
}
