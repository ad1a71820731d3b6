/*
 * Handles the survey submission response. A blank reply shows a connection failure toast, a head
 * rspCode of "1" deletes the cached image folder and opens the success page, and any other code
 * shows the server's repDes text.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.TouBRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import java.io.File;

class SubmitResultCallback implements ResultCallback {

	final SelfHelpChaKanActivity activity;

	SubmitResultCallback(SelfHelpChaKanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String json) {
		// The loading dialog is closed before the reply is checked, so it closes on failure as
		// well.
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		if (CommonUtils.isBlank(json)) {
			MessageUtils.showToast(this.activity,
					"连接服务器失败");
		} else {
			TouBRsp toubRsp = JsonUtil.fromJson(
					json, TouBRsp.class);
			// Writing "1".equals keeps a null rspCode on the failure branch instead of throwing.
			if ("1".equals(toubRsp.getHead().getRspCode())) {
				CommonUtils.deleteFile(this.activity.getFilesDir()
						+ File.separator + "image");
				ActivityUtils.startActivityByClass(this.activity,
						ChaKanubmitSuccessActivity.class);
			} else {
				MessageUtils.showToast(this.activity,
						toubRsp.getHead().getRepDes());
			}
		}
	}
}
