/*
 * Back button handler that closes YijianFankuiActivity through ActivityUtils.finishActivity.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * 返回页面点击事件监听
 * 
 */

class YijianFinishListener implements View.OnClickListener {

	final YijianFankuiActivity activity;

	YijianFinishListener(YijianFankuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityUtils.finishActivity(this.activity);
	}
}
