/*
 * Handles the payee submission reply. Blank text counts as a failed connection; otherwise the JSON
 * is parsed into TouBRsp and its head decides between the success page and a toast.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.TouBRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class PayeeSubmitResultCallback implements ResultCallback {

	final SelfHelpChaKanActivity2 activity;

	PayeeSubmitResultCallback(SelfHelpChaKanActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String json) {
		// Unlike SubmitResultCallback, this closes no dialog and deletes no cached images. An
		// rspCode of "1" opens the success page; otherwise repDes is shown.
		if (CommonUtils.isBlank(json)) {
			MessageUtils.showToast(this.activity, "连接服务器失败");
		} else {
			// getHead() is dereferenced straight away, so the reply must carry a head object.
			TouBRsp toubRsp = JsonUtil.fromJson(json, TouBRsp.class);
			if ("1".equals(toubRsp.getHead().getRspCode())) {
				ActivityUtils.startActivityByClass(this.activity,
						ChaKanubmitSuccessActivity.class);
			} else {
				MessageUtils.showToast(this.activity, toubRsp.getHead()
						.getRepDes());
			}
		}
	}
}
