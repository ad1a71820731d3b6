/*
 * Background service that performs one login request per start. The static start methods put an
 * action and credentials into an Intent, and onStartCommand routes it through handleIntent to
 * auto, password or verification-code login; each of these builds a LoginReq and sends it with
 * RequestTask. LoginCallback then parses the reply, stores the user's data, sends a loginSucceed
 * or loginFail local broadcast via sendLoginBroadcast and stops the service. Callers get the
 * result by registering a receiver with createFilter on LocalBroadcastManager.
 */
package com.lorravex.anxinb.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.models.LoginReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.AppUtils;
import com.lorravex.anxinb.utils.Digest;
import com.lorravex.anxinb.utils.LogUtil;

public class LoginService extends Service {

    /**
     * @return 创建登录完成广播过滤器
     */
    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();

        // The two actions here are the ones LoginCallback passes to sendLoginBroadcast.
        filter.addAction("loginSucceed");

        filter.addAction("loginFail");

        return filter;
    }

    /**
     * 构造lognReq
     *
     * @param isVerificationLogin 是否验证码登录
     * @param cardNo              用户名
     * @param password            当isVerificationLogin为true时，表示验证码；为false时，表示password
     * @return 登录请求
     */
    @NonNull
    private LoginReq buildLoginRequest(boolean isVerificationLogin, @NonNull String cardNo,
                                       @NonNull String password) {
        // Version name and push registration id are read from the application singleton, so each
        // request carries them whatever the login mode.
        MyApplication app = MyApplication.getInstance();

        LoginReq loginReq = new LoginReq();
        loginReq.setHead(new LoginReq.Head());
        // 手机短信登录：mode=2,输入参数：用户名+验证码
        // 账号密码登录：mode=1,输入参数：用户名+密码
        LoginReq.Body body = new LoginReq.Body();
        //应用版本
        body.setAppV(AppUtils.getVersionName(app));

        body.setUsername(cardNo);
        //传验证码或密码
        body.setPassword(password);
        //推送id
        body.setRegistId(JPushInterface.getRegistrationID(app));

        // Mode "2" tells the server that the password field holds an SMS verification code; mode
        // "1" tells it that the field holds a password.
        if (isVerificationLogin) {
            body.setMode("2");
        } else {
            body.setMode("1");
        }

        loginReq.setBody(body);

        return loginReq;
    }

    /**
     * 自动登录使用
     *
     * @param context 外（一般为activity）传入的上下文
     */
    public static void startAutoLogin(Context context) {
        Intent intent = new Intent(context, LoginService.class);
        // No credentials are put in the Intent; autoLogin reads the stored user code and password
        // from MyApplication.
        intent.setAction("aotuLogin");

        context.startService(intent);
    }

    /**
     * 密码登录使用
     *
     * @param context  外（一般为activity）传入的上下文
     * @param cardNo   卡号
     * @param password 密码
     */
    public static void startPasswordLogin(Context context, @NonNull String cardNo,
                                          @NonNull String password) {
        Intent intent = new Intent(context, LoginService.class);
        intent.setAction("pswdLogin");

        // Password and verification-code starts share the "userName" and "password" extra keys;
        // handleIntent tells them apart by action only.
        intent.putExtra("userName", cardNo);
        intent.putExtra("password", password);

        context.startService(intent);
    }

    /**
     * 验证码登录使用
     *
     * @param context          外（一般为activity）传入的上下文
     * @param cardNo           卡号
     * @param verificationCode 验证码
     */
    public static void startVerificationLogin(Context context, @NonNull String cardNo,
                                              @NonNull String verificationCode) {
        Intent intent = new Intent(context, LoginService.class);
        intent.setAction("verificationLogin");

        intent.putExtra("userName", cardNo);
        intent.putExtra("password", verificationCode);

        context.startService(intent);
    }

    /**
     * 从Intent中提取登录所需数据，然后开始登录
     *
     * @param intent 包含登录所需数据的Intent
     */
    private void handleIntent(Intent intent) {
        // A null Intent starts no login.
        if (intent == null) return;

        LogUtil.debug("LoginService", "开始登陆操作");

        // An unknown action is ignored, so no broadcast is sent and this start does not stop the
        // service.
        String action = intent.getAction();

        if ("aotuLogin".equals(action)) {  // 自动登录
            autoLogin();

        } else if ("pswdLogin".equals(action)) {  // 密码登录
            String cardNo = intent.getStringExtra("userName");
            String password = intent.getStringExtra("password");

            loginWithPassword(cardNo, password);

        } else if ("verificationLogin".equals(action)) {  // 验证码登录
            String cardNo = intent.getStringExtra("userName");
            String verificationCode = intent.getStringExtra("password");

            loginWithVerification(cardNo, verificationCode);

        }
    }

    private void sendLogin(@NonNull LoginReq loginReq, @NonNull String cardNo,
                           @NonNull String password) {
        MyApplication app = MyApplication.instance;
        // LoginCallback receives the user name so it can save it as the user code after a
        // successful login.
        new RequestTask(app, ApiType.LOGIN, loginReq,
                new LoginCallback(this, app, cardNo)).execute(false);
    }

    /**
     * 验证登陆
     *
     * @param cardNo           卡号
     * @param verificationCode 验证码
     */
    private void loginWithVerification(@NonNull String cardNo, @NonNull String verificationCode) {
        LoginReq loginReq = buildLoginRequest(true, cardNo, verificationCode);

        sendLogin(loginReq, cardNo, verificationCode);
    }

    /**
     * 登陆
     *
     * @param cardNo   卡号
     * @param password 明文密码
     */
    private void loginWithPassword(@NonNull String cardNo, @NonNull String password) {
        // 对明文密码进行加密
        String encryptedPassword = Digest.digest(password);
        // The digested value goes out with mode "1", the same mode autoLogin uses for the stored
        // password.
        LoginReq loginReq = buildLoginRequest(false, cardNo, encryptedPassword);

        sendLogin(loginReq, cardNo, encryptedPassword);
    }

    /**
     * 自动登陆
     */
    private void autoLogin() {
        MyApplication app = MyApplication.instance;

        String cardNo = app.getUserCode();
        String password = app.getPassword();

        // The stored password is sent as it is, without another Digest step, and the stored user
        // code becomes the user name.
        LoginReq loginReq = buildLoginRequest(false, cardNo, password);

        sendLogin(loginReq, cardNo, password);

    }

    /**
     * 发送登录完成广播
     *
     * @param action   比如："loginSucceed"、"loginFail"
     * @param response 登录结果描述
     */
    final void sendLoginBroadcast(String action, String response) {
        Intent callbackIntent = new Intent(action);
        callbackIntent.putExtra("extraParamLoginResponse", response);

        // A local broadcast reaches only receivers in this process that are registered with
        // LocalBroadcastManager, such as ones using createFilter.
        LocalBroadcastManager
                .getInstance(MyApplication.instance)
                .sendBroadcast(callbackIntent);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // This is a started-only service; binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug(this.getClass().getSimpleName(), "登陆service->onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command triggers a new login; LoginCallback stops the service once the reply
        // arrives.
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }
}
