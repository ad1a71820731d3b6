/*
 * One screen serves both registration and password recovery, selected by the intent extra
 * "oper_type" (0 or 1), which sets the title, SMS type and submit label. Tapping the code button
 * checks the phone number and starts a VerifyCodeTimer. The timer reports back through
 * ValueCallback: onValue stores the code to compare against, and onFinish records whether it
 * expired. Submitting checks the phone, code and password in order, then sends a
 * RegisterFindPswReq to the REGISTER or FIND_PSW API; the listener receives the phone and
 * password, and doLogin shows a dialog and starts a password login. A ReloginReceiver listens for
 * local broadcasts only between onStart and onStop.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.RegisterFindPswReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.services.LoginService;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.ValueCallback;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.utils.VerifyCodeTimer;
import com.lorravex.anxinb.views.ClearEditText;
import com.lorravex.anxinb.views.LoadingDialog;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_anxin_register_find_psw)
public class AnxinRegisterFindPswActivity extends MyActivity implements View.OnClickListener, ValueCallback {
    @FieldBinding(id = R.id.btn_cancel_register_findpsw, label = "取消操作")
    private ImageView cancelView;
    @FieldBinding(id = R.id.register_findpsw_title, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.register_edit_phone, label = "手机号")
    private ClearEditText phoneEdit;
    @FieldBinding(id = R.id.register_edit_yzm, label = "验证码")
    private ClearEditText codeEdit;
    @FieldBinding(id = R.id.register_edit_psw, label = "密码|新密码")
    private ClearEditText passwordEdit;
    @FieldBinding(id = R.id.btn_get_yzm, label = "获取验证码")
    private Button getCodeButton;
    @FieldBinding(id = R.id.psw_looked_register, label = "查看密码")
    private CheckBox showPasswordCheckBox;
    @FieldBinding(id = R.id.btn_register_find, label = "注册｜提交")
    private Button submitButton;

    /**
     * This is created in initViews with 60 and this activity as its callback, so it exists only
     * after onCreate has run.
     */
    private VerifyCodeTimer countdownTimer;
    // 0:注册 1:找回密码
    private int smsType, operType;

    LoadingDialog loadingDialog;

    private ReloginReceiver loginReceiver;
    /**
     * This stays null until the timer calls onValue. Until then, submit rejects every entered code
     * as wrong because a blank expected code fails the check.
     */
    private String expectedCode = null;
    /**
     * Set by onFinish and cleared on each new code request, so an expired code blocks submission
     * until a fresh one is requested.
     */
    private boolean codeExpired = false;

    /**
     * Read from the "RELOGIN" extra in onCreate, defaulting to false.
     */
    boolean reLogin = false;

    /**
     * This must run after operType is set in onCreate, because the submit label depends on it. It
     * also creates the timer that the code button uses.
     */
    private void initViews() {
        this.getCodeButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        switch (operType) {
            case 0: // 注册页
                submitButton.setText("注 册");
                break;
            case 1: // 找回密码页
                submitButton.setText("找回密码");
                break;
        }
        this.showPasswordCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        this.countdownTimer = new VerifyCodeTimer(60);
        this.countdownTimer.setCallback(this);
    }

    /**
     * The checks run in a fixed order and show one toast for the first failure: phone blank, phone
     * format, code blank, code expired, code mismatch, then the password checks. Nothing is sent
     * unless all of them pass. The entered code is compared with expectedCode by exact string
     * equality.
     */
    private void submit(ApiType apiType) {
        String phone = phoneEdit.getText().toString();
        if (CommonUtils.isBlank(phone)) {
            // 如果手机号码为空
            MessageUtils.showToast(this, "请输入手机号");
        } else if (!Validator.isValidPhone(phone)) {
            // 如果手机号码不符合格式
            MessageUtils.showToast(this, "请输入正确的手机号");
        } else if (CommonUtils.isBlank(codeEdit.getText().toString())) {
            // 如果验证码为空
            MessageUtils.showToast(this, "请输入短信验证码");
        } else if (codeExpired) {
            // 如果验证码已过期
            MessageUtils.showToast(this, "验证码已过期，请重新获取");
        } else if (CommonUtils.isBlank(expectedCode) ||
                !expectedCode.equals(codeEdit.getText().toString())) {
            // 如果验证码错误
            MessageUtils.showToast(this, "验证码有误");
        } else { // 开始提交注册
            String password = passwordEdit.getText().toString();
            // The blank-password message differs by mode. For an operType other than 0 or 1, a
            // blank password skips both of these checks and is judged only by isValidPassword.
            if (operType == 0
                    && CommonUtils.isBlank(password)) {
                // 如果密码为空
                MessageUtils.showToast(this, "请输入密码");
            } else if (operType == 1
                    && CommonUtils.isBlank(password)) {
                // 如果新密码为空
                MessageUtils.showToast(this, "请输入新密码");
            } else if (!Validator.isValidPassword(password)) {
                // 如果密码不符合格式
                MessageUtils.showToast(this, "请输入正确的密码");
            } else { // 开始提交

                RegisterFindPswReq req = new RegisterFindPswReq();
                RegisterFindPswReq.Head head = new RegisterFindPswReq.Head();
                RegisterFindPswReq.Body body = new RegisterFindPswReq.Body();

                req.setHead(head);

                body.setCode(codeEdit.getText().toString());
                body.setUsername(phone);
                // The same password is put in both the password and new-password fields, so one
                // request body serves both the register and find-password APIs.
                body.setPassword(password);
                body.setNewPassword(password);
                req.setBody(body);

                // 开始请求注册
                new RequestTask(
                        this,
                        apiType,
                        req,
                        new RegisterFindPswResponseListener(this, apiType,
                                phone, password)).execute(true);
            }
        }
    }

    /**
     * The dialog is created once and reused on later calls. Touching outside it does not dismiss
     * it.
     */
    final void doLogin(String phone, String password) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage("登录中");
        }
        loadingDialog.show();

        LoginService.startPasswordLogin(this, phone, password);
    }

    /**
     * Switching the transformation method is followed by moving the selection to the end of the
     * text, so the cursor stays after the last character.
     */
    final void togglePasswordVisible(boolean checked) {
        if (checked) {
            // 显示密码
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            // 隐藏密码
            passwordEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        // 设置密码显示切换后光标落在最后
        Selection.setSelection(passwordEdit.getText(), passwordEdit.getText()
                .length());
    }

    @Override
    public void onValue(String value) {
        // Called by the timer with the code it obtained. This value is what submit compares the
        // typed code against.
        expectedCode = value;
    }

    @Override
    public void onFinish(boolean expired) {
        this.codeExpired = expired;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_yzm: // 获取验证码
                String phone = phoneEdit.getText().toString();
                if (CommonUtils.isBlank(phone)) {
                    // 如果手机号码为空
                    MessageUtils.showToast(this, "请输入手机号");
                } else if (!Validator.isValidPhone(phone)) {
                    // 如果手机号码不符合格式
                    MessageUtils.showToast(this, "请输入正确的手机号");
                } else { // 否则，开始请求验证码
                    // The expiry flag is cleared before requesting, so a new code is not rejected
                    // because of the previous one's timeout.
                    codeExpired = false;
                    this.countdownTimer.requestCode(this, phone, getCodeButton, smsType);
                }
                break;
            case R.id.btn_register_find: // 注册或者提交新密码
                // Only operType 0 registers; every other value submits as password recovery.
                if (operType == 0) {
                    submit(ApiType.REGISTER);
                    break;
                }
                submit(ApiType.FIND_PSW);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with at least one extra or onCreate fails here.
        reLogin = getIntent().getExtras().getBoolean("RELOGIN", false);
        loginReceiver = new ReloginReceiver(this);

        this.cancelView.setOnClickListener(new CloseClickListener(this));

        operType = getIntent().getExtras().getInt("oper_type");
        switch (operType) {
            case 0: // 注册
                this.titleView.setText("注  册");
                this.passwordEdit.setHint("6-32位字母数字组合");
                this.smsType = 1;
                break;
            case 1: // 找回密码
                this.titleView.setText("找回密码");
                this.passwordEdit.setHint("6-32位字母数字组合");
                this.smsType = 3;
                break;
        }
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // activity is started, and each registration is matched by an unregistration.
        LocalBroadcastManager.getInstance(app).registerReceiver(loginReceiver,
                LoginService.createFilter());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(loginReceiver);
    }

}
