/*
 * Parses the server's JSON reply into ImageDownLoadRsp and passes a non-null result to the
 * activity's showReason. A null parse and any exception both dismiss progressDialog and show the
 * same "暂无退回信息" toast, so both failure paths leave the screen in the same state.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.models.ImageDownLoadRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class ImageInfoCallback implements ResultCallback {

	private final SelfHelpChaKanActivity3 activity;

	ImageInfoCallback(SelfHelpChaKanActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			ImageDownLoadRsp rsp = JsonUtil.fromJson(result, ImageDownLoadRsp.class);
			if (rsp != null) {
				activity.showReason(rsp);
			} else {
				activity.progressDialog.dismiss();
				MessageUtils.showToast(activity, "暂无退回信息");
			}
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			MessageUtils.showToast(activity, "暂无退回信息");
		}
	}
}
