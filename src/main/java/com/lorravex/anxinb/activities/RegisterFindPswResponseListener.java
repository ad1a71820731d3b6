/*
 * Handles the reply to either a registration or a password recovery request, chosen by the ApiType
 * given at construction. It parses the JSON into RegisterFindPswRsp; on rspCode "1" a registration
 * logs in with the stored username and password, while recovery shows a success toast and closes
 * the screen. Any other code shows the head's repDes message.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.RegisterFindPswRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class RegisterFindPswResponseListener implements ResultCallback {

    final AnxinRegisterFindPswActivity activity;
    final ApiType type;
    final String username;
    /**
     * The credentials are kept only so a successful registration can call doLogin with them.
     */
    final String password;

    RegisterFindPswResponseListener(AnxinRegisterFindPswActivity a, ApiType t, String u, String p) {
        activity = a;
        type = t;
        username = u;
        password = p;
    }

    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(activity, "连接服务器失败");
        } else {
            RegisterFindPswRsp response = JsonUtil.fromJson(result, RegisterFindPswRsp.class);
            // A null result from JsonUtil shows the same connection-failure toast as a blank
            // reply.
            if (response != null) {
                if ("1".equals(response.getHead().getRspCode())) {
                    if (type == ApiType.REGISTER) { // 注册
                        activity.doLogin(username, password);
                    } else {
                        MessageUtils.showToast(activity, "找回成功");
                        ActivityUtils.finishActivity(activity);
                    }
                } else {
                    MessageUtils.showToast(activity, response.getHead().getRepDes());
                }
            } else {
                MessageUtils.showToast(activity, "连接服务器失败");
            }
        }
    }
}
