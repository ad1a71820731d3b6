/*
 * Confirm and cancel handler for a tip dialog. Confirming finishes the host activity and then
 * deletes the "image" folder under its files directory. Cancelling leaves both the page and the
 * cached files as they are.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.views.OnTipClickListener;

import java.io.File;

/**
 * 确认后关闭页面并删除缓存图片
 * 
 */

class ClearCacheClickListener implements OnTipClickListener {

	final SelfHelpChaKanActivity activity;

	ClearCacheClickListener(SelfHelpChaKanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSure() {
		ActivityUtils.finishActivity(this.activity);
		CommonUtils.deleteFile(this.activity.getFilesDir() + File.separator
				+ "image");
	}

	@Override
	public void onCancel() {
		
	}
}
