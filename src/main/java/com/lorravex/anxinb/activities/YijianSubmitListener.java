/*
 * Submit button handler that calls submitFeedback on YijianFankuiActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

/**
 * 提交意见点击事件监听
 * 
 */

class YijianSubmitListener implements View.OnClickListener {

	final YijianFankuiActivity activity;

	YijianSubmitListener(YijianFankuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submitFeedback();
	}
}
