/*
 * Opens PicturesActivity on the finance images when a thumbnail is tapped, sending the tapped
 * view's index in financeContainer as CLICK_POSITION, 3 as PIC_TYPE and financePaths as PIC_PATHS.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * 图片查看事件监听
 * 
 */
class PicturesType3ClickListener implements View.OnClickListener {

	final SelfHelpChaKanActivity activity;
	final View view;

	PicturesType3ClickListener(SelfHelpChaKanActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity,
				PicturesActivity.class);
		// The index matches a path only if thumbnails sit in the container in the same order as
		// financePaths; indexOfChild gives -1 for a view not in it.
		intent.putExtra("CLICK_POSITION",
				this.activity.financeContainer.indexOfChild(view));
		intent.putExtra("PIC_TYPE", 3);
		intent.putStringArrayListExtra("PIC_PATHS",
				(ArrayList<String>) this.activity.financePaths);
		ActivityUtils.startActivity(this.activity,
				intent);
	}
}
