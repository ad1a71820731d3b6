/*
 * Routes three broadcast actions to the self-help survey page: a downloaded image to
 * addPicThumbnail, a deleted image to removePic, and a location result into the photo address
 * fields. Each branch reads the intent's extras and assumes they are present.
 */
package com.lorravex.anxinb.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.utils.CommonUtils;

/**
 * 自助查勘广播接收器
 * 
 */
class SelfHelpReceiver extends BroadcastReceiver {

	final SelfHelpChaKanActivity activity;

	SelfHelpReceiver(SelfHelpChaKanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 自助查勘图片更新广播
		if ("Intent.Action.Show.PIC".equals(intent.getAction())) {
			// These keys are the ones DownloadPicListener puts on its broadcast.
			int type = intent.getExtras().getInt("TYPE");
			String imagePath = intent.getExtras().getString("PATH");
			String sts = intent.getExtras().getString("STS");
			String id = intent.getExtras().getString("ID");
			this.activity.addPicThumbnail(imagePath, type, sts, id);
		}
		// 图片删除广播
		else if ("Intent.Action.Delete.PIC".equals(intent.getAction())) {
			int type = intent.getExtras().getInt("TYPE");
			String imagePath = intent.getExtras().getString("PATH");
			this.activity.removePic(type, imagePath);
		}
		// 定位结果广播
		else if ("Intent.Action.BaiDu.Sdk.Location"
				.equals(intent.getAction())) {
			MyLocation myLocation = (MyLocation) intent.getExtras()
					.getSerializable("BD_LOCATION");
			// A broadcast without a location changes nothing.
			if (myLocation != null) {
				// The location time and address go into static fields of SelfHelpChaKanActivity,
				// so every instance sees the latest fix, not only this receiver's activity.
				SelfHelpChaKanActivity.sLastPicId = myLocation.getTime();
				// When the fix has no address text, both address fields fall back to a "lat:…
				// lon:…" string built from the coordinates.
				if (CommonUtils.isBlank(myLocation.getLocAdd())) {
					this.activity.imagePhotoAddr = "lat:" + myLocation.getLat()
							+ " lon:" + myLocation.getLon();
					SelfHelpChaKanActivity.sLastPicPath = "lat:" + myLocation.getLat()
							+ " lon:" + myLocation.getLon();
				} else {
					this.activity.imagePhotoAddr = myLocation.getLocAdd();
					SelfHelpChaKanActivity.sLastPicPath = myLocation.getLocAdd();
				}
			}
		}
	}
}
