/*
 * Handles the server's login reply for LoginService. It rejects an empty reply, JSON that does not
 * parse, a missing head or a response code other than "1", and on success copies the user's data
 * into the shared MyApplication. Every path ends by sending a loginFail or loginSucceed local
 * broadcast through the service and then stopping it, so the service lives for one request only.
 */
package com.lorravex.anxinb.services;

import android.text.TextUtils;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.models.LoginRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class LoginCallback implements ResultCallback {

    final LoginService service;
    final MyApplication application;
    /**
     * User name as entered by the caller; it is stored as the user code instead of any value from
     * the response.
     */
    final String cardNo;

    LoginCallback(LoginService service, MyApplication application, String cardNo) {
        this.service = service;
        this.application = application;
        this.cardNo = cardNo;
    }

    @Override
    public void onResult(String rspString) {
        if (TextUtils.isEmpty(rspString)) {
            LogUtil.debug("LoginService", "登陆返回为null");
            MessageUtils.showToast(service.getApplication(), "连接服务器失败");
            service.sendLoginBroadcast("loginFail", "连接服务器失败");
            // 服务完成
            service.stopSelf();

            return;
        }

        // A null result is treated as a parse failure; unlike the empty-reply and rejected-code
        // paths, this path and the null-head path show no toast.
        LoginRsp response = JsonUtil.fromJson(rspString, LoginRsp.class);
        if (response == null) {
            LogUtil.error("LoginService", "登录解析异常");

            service.sendLoginBroadcast("loginFail", "登录解析异常");
            service.stopSelf();

            return;
        }

        LoginRsp.Head head = response.getHead();
        if (head == null) {
            LogUtil.error("LoginService", "登录Head为null");

            service.sendLoginBroadcast("loginFail", "登录Head为null");
            service.stopSelf();

            return;
        }

        // Only response code "1" counts as success; any other code shows the server's description
        // as a toast and sends it as the failure text.
        if (!head.getRspCode().equals("1")) {
            MessageUtils.showToast(service.getApplication(), head.getRepDes());

            service.sendLoginBroadcast("loginFail", head.getRepDes());
            service.stopSelf();

            return;
        }

        LogUtil.debug("LoginService", "登陆成功！");

        if (response.getBody() != null) {
            // 登陆成功时，将个人数据保存到application中
            application.setToken(response.getBody().getTokenId());            // tokenId
            application.setCardNo(response.getBody().getCardNo());             // 卡号
            application.setCardType(response.getBody().getCardType());        // 卡号类型
            application.setPhone(response.getBody().getInsuredMobile());      // 手机号
            application.setInsuredName(response.getBody().getInsuredName());
            application.setAge(response.getBody().getAge());                // 年龄
            application.setMemberId(response.getBody().getMemberId());
            application.setUserCode(cardNo);                                  // 用户名（传入值）
            // The password from the response is what autoLogin later sends back with mode "1".
            application.setPassword(response.getBody().getPassword());        // 密码

            String sex = response.getBody().getSex();                         // 性别
            // A blank sex value leaves whatever was stored before unchanged.
            if (!CommonUtils.isBlank(sex)) {
                application.setSex(sex);
            }


            application.setEmail(response.getBody().getEmail());
            application.setRealName(response.getBody().getRealName());
            application.setBirthday(response.getBody().getBirthday());
            application.setAppId(response.getBody().getAppId());
            application.setBucket(response.getBody().getBucket());
            application.setAuth(response.getBody().getAuth());
            MyApplication.userInfo = response.getBody();
        }

        // Success is broadcast even when the body is null, in which case no user data was stored.
        service.sendLoginBroadcast("loginSucceed", head.getRepDes());
        service.stopSelf();
    }
}
