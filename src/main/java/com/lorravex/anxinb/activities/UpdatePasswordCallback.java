/*
 * Handles the reply to a password change for Activity_Update_Password. When the trimmed rspCode is
 * "1", it stores a digest of the new password field in the app object and finishes the activity.
 * Otherwise it shows the server's repDes.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.UpdatePasswordRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.Digest;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * 修改密码返回回调函数
 */
class UpdatePasswordCallback implements ResultCallback {
    final Activity_Update_Password activity;

    UpdatePasswordCallback(final Activity_Update_Password activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String responseStr) {
        if (CommonUtils.isBlank(responseStr)) {
            MessageUtils.showToast(activity.getApplicationContext(),
                    "连接服务器失败");
            return;
        }
        // Any exception, including a missing Head or rspCode in the parsed object, ends in the
        // parse-error toast.
        try {
			UpdatePasswordRsp rsp = JsonUtil.fromJson(responseStr,UpdatePasswordRsp.class);
			if ("1".equals(rsp.getHead().getRspCode().trim())) {
				MessageUtils.showToast(activity, "修改成功");
				// The digest is taken from the edit field when the reply arrives, so the field
				// must still hold the submitted password.
				activity.app.setPassword(Digest
						.digest(activity.newPasswordEdit.getText().toString()));
				activity.finish();
			} else {
				MessageUtils.showToast(activity, rsp.getHead().getRepDes());
			}
		} catch (Exception e) {
			MessageUtils.showToast(activity, "解析异常");
			return;
		}
    }
}
