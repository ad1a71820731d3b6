/*
 * Handles the server reply to the self-help survey submission. It dismisses the progress dialog if
 * present and treats a blank reply as a connection failure. On response code "1" it deletes the
 * local image folder under getFilesDir() and opens ChaKanubmitSuccessActivity; any other code
 * shows the server's description.
 */
package com.lorravex.anxinb.activities.cars;

import com.lorravex.anxinb.activities.ChaKanubmitSuccessActivity;
import com.lorravex.anxinb.models.TouBRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

import java.io.File;

/**
 * 自助查勘提交服务器请求
 */
class SubmitResultCallback implements ResultCallback {

	private final SelfHelpChaKanActivity3 activity;

	SubmitResultCallback(SelfHelpChaKanActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (CommonUtils.isBlank(result)) {
			MessageUtils.showToast(activity, "连接服务器失败");
			return;
		}
		// A reply that fails to parse, or that has a null response or head, throws inside the try
		// and ends in the same connection-failure toast.
		try {
			TouBRsp rsp = JsonUtil.fromJson(result, TouBRsp.class);
			if ("1".equals(rsp.getHead().getRspCode())) {
				// Images are deleted only after a successful submit, so a rejected submit leaves
				// them on disk.
				CommonUtils.deleteFile(activity.getFilesDir() + File.separator + "image");
				ActivityUtils.startActivity(activity, ChaKanubmitSuccessActivity.class);
			} else {
				MessageUtils.showToast(activity, rsp.getHead().getRepDes());
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageUtils.showToast(activity, "连接服务器失败");
		}
	}
}
