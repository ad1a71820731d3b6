/*
 * Attached to SelfLiPeiActivity's back button; closing goes through ActivityUtils.finishActivity
 * rather than a direct finish() call.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * 返回按钮事件监听
 * 
 */
class SelfLiPeiFinishListener implements View.OnClickListener {

	final SelfLiPeiActivity activity;

	SelfLiPeiFinishListener(SelfLiPeiActivity activity) {
		this.activity = activity;
	}

	/**
	 * Back only closes the page, with no confirmation.
	 */
	@Override
	public void onClick(View v) {
		ActivityUtils.finishActivity(this.activity);
	}
}
