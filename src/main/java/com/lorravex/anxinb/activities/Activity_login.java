/*
 * Signs the user in with either a password or an SMS verification code, chosen by a radio group.
 * Switching type clears both fields and swaps the hint, the icon, the input type, and whether the
 * code button or the show-password box is visible. attemptLogin validates the phone and the second
 * field, checks a typed code against the one VerifyCodeTimer reported through onValue, then shows
 * the progress dialog and hands the credentials to LoginService. The result arrives as a local
 * broadcast to LoginSuccessReceiver, which is registered only between onStart and onStop. The
 * reLogin flag changes how cancel and back leave the screen.
 */
package com.lorravex.anxinb.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.ExtraKey;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.utils.ValueCallback;
import com.lorravex.anxinb.utils.VerifyCodeTimer;
import com.lorravex.anxinb.views.ClearEditText;
import com.lorravex.anxinb.views.LoadingDialog;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_login_my)
public class Activity_login extends MyActivity implements View.OnClickListener, ValueCallback {
    //控件绑定
    @FieldBinding(id = R.id.btn_login, label = "登录")
    private Button loginButton;
    @FieldBinding(id = R.id.btn_cancel_login, label = "取消登录")
    private ImageView cancelButton;
    @FieldBinding(id = R.id.edit_phone, label = "账号|手机号")
    private ClearEditText phoneEdit;
    @FieldBinding(id = R.id.edit_pwd, label = "密码|验证码")
    private ClearEditText pwdEdit;
    @FieldBinding(id = R.id.go_register, label = "注册")
    private TextView registerText;
    @FieldBinding(id = R.id.go_forgetpwd, label = "找回密码")
    private TextView forgetPwdText;
    @FieldBinding(id = R.id.login_rg_product, label = "登录类型")
    private RadioGroup loginTypeGroup;
    @FieldBinding(id = R.id.login_dynamic_tip, label = "动态登录提示语")
    private TextView dynamicTipText;
    @FieldBinding(id = R.id.type_psw_yzm, label = "密码验证码切换文本")
    private TextView switchText;//密码验证码切换文本
    @FieldBinding(id = R.id.btn_get_yzm, label = "获取验证码")
    private Button codeButton;//获取验证码
    @FieldBinding(id = R.id.psw_looked_login, label = "查看密码")
    private CheckBox pswLookedBox;
    /**
     * Created in initViews with this activity as its callback, so onValue and onFinish update
     * sentCode and codeExpired.
     */
    private VerifyCodeTimer codeTimer;//验证码定时器
    /**
     * Read from the "STIK_TYPE" extra; when it is 3, the "pushMsgKey" extra is kept in pushKey.
     */
    int stikType;
    ExtraKey pushKey;
    private LoginSuccessReceiver loginReceiver;//登录广播接收器
    LoadingDialog progressDialog;//登录中提示对话
    /**
     * Starts as true, so password mode is assumed until the radio group reports a change.
     */
    private boolean isPasswordLogin = true;//是否密码登录
    private boolean codeExpired = false;//验证码是否过期
    /**
     * Stays null until the timer reports a code, and code login fails with a toast while it is
     * blank.
     */
    private String sentCode = null;//当前发送的验证码
    /**
     * Set in onCreate. When true, cancel and back leave through ActivityUtils.exitWithCode with 3
     * instead of finishing with RESULT_CANCELED, and the register and recovery screens receive it
     * as "RELOGIN".
     */
    boolean reLogin = false;

    //登录类型变化
    void onLoginTypeChanged(int loginType) {
        // Only the two known radio ids are handled; any other checked id leaves the state as it
        // was.
        switch (loginType) {
            case R.id.login_username_type://登录类型切换到密码登录
                isPasswordLogin = true;
                setLoginIcon(R.drawable.pic_login_pass);//切换提示图标
                // Runs after isPasswordLogin has been updated, because updatePasswordVisibility
                // reads it.
                updatePasswordVisibility();//更新密码显示模式
                // Both fields are cleared on every switch, so a half-typed phone or secret does
                // not carry over into the other mode.
                pwdEdit.setText(null);//设置密码空
                phoneEdit.setText(null);//手机账号空
                pwdEdit.setHint("请输入密码");//登录提示语提示输入密码

                codeButton.setVisibility(View.GONE);//隐藏获取验证码
                pswLookedBox.setVisibility(View.VISIBLE);//显示查看密码
                dynamicTipText.setVisibility(View.INVISIBLE);//隐藏动态登陆提示语
                break;
            case R.id.login_dynamic_type://登录类型切换到动态验证码登录
                isPasswordLogin = false;
                setLoginIcon(R.drawable.pic_login_yzm);
                updatePasswordVisibility();
                pwdEdit.setText(null);
                phoneEdit.setText(null);
                pwdEdit.setHint("请输入短信验证码");

                codeButton.setVisibility(View.VISIBLE);
                pswLookedBox.setVisibility(View.GONE);
                dynamicTipText.setVisibility(View.VISIBLE);
                break;
        }
    }

    //更新密码显示
    private void updatePasswordVisibility() {
        // Password mode masks the text unless the show-password box is checked; code mode uses a
        // numeric input type and always shows the digits.
        if (isPasswordLogin) {
            //输入类型为密码
            pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (pswLookedBox.isChecked()) {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else {
            pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    //设置登录图标
    private void setLoginIcon(int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switchText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置密码可见
     */
    void togglePasswordVisible(boolean visible) {
        // After the transformation is swapped, the selection is moved to the end so typing
        // continues after the last character.
        if (visible) {
            //可见
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //不可见
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //将光标移至结尾
        Selection.setSelection(pwdEdit.getText(), pwdEdit.getText().length());
    }

    //尝试登录
    private void attemptLogin() {
        // Checks stop at the first failure with a toast: phone present, phone valid, second field
        // present, at least 6 characters, and in code mode the code not expired and equal to
        // sentCode. Example: in code mode, typed "123456" with sentCode "123456" passes after
        // onFinish(false), and the same input after onFinish(true) is rejected as expired.
        if (CommonUtils.isBlank(phoneEdit.getText().toString())) {
            MessageUtils.showToast(this, "请输入手机号");
            return;
        }
        if (!Validator.isValidPhone(phoneEdit.getText().toString())) {
            MessageUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        String password = pwdEdit.getText().toString();
        if (CommonUtils.isBlank(password)) {
            if (isPasswordLogin) {
                MessageUtils.showToast(this, "请输入密码");
            } else {
                MessageUtils.showToast(this, "请输入短信验证码");
            }
            return;
        }
        // The 6-character minimum applies in both modes, to a password and to a code, and is
        // measured before trimming.
        if (password.length() < 6) {
            MessageUtils.showToast(this, getString(R.string.pswd_lenght_error));
            return;
        }
        if (!isPasswordLogin) {
            if (codeExpired) {
                MessageUtils.showToast(this, "验证码已过期，请重新获取");
                return;
            }
            if (CommonUtils.isBlank(sentCode)) {
                MessageUtils.showToast(this, "验证码有误");
                return;
            }
            // The typed code must match the value the timer reported exactly, before any trimming.
            if (!sentCode.equals(password)) {
                MessageUtils.showToast(this, "验证码有误");
                return;
            }
        }
        // Trimming happens only after validation, so the values sent to LoginService can be
        // shorter than the ones that were checked.
        String phone = phoneEdit.getText().toString().trim();
        password = password.trim();
        // The dialog stays up once shown; nothing in this class dismisses it.
        progressDialog.show();
        if (isPasswordLogin) {
            // The mode picks the LoginService entry point, and the outcome comes back as a
            // broadcast matching LoginService.createFilter().
            com.lorravex.anxinb.services.LoginService.startPasswordLogin(this, phone, password);
        } else {
            com.lorravex.anxinb.services.LoginService.startVerificationLogin(this, phone, password);
        }
    }

    //初始化控件
    public void initViews() {
        // The extras may be absent, in which case stikType keeps its default of 0.
        if (getIntent() != null && getIntent().getExtras() != null)
            stikType = getIntent().getExtras().getInt("STIK_TYPE");
        // getExtras() cannot be null here, because stikType can only be 3 if it was read from the
        // extras.
        if (3 == stikType)
            pushKey = (ExtraKey) getIntent().getExtras().get("pushMsgKey");

        loginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        //设置查看密码点击监听器
        pswLookedBox.setOnCheckedChangeListener(new LoginCheckedChangeListener(this));
        loginTypeGroup.setOnCheckedChangeListener(new LoginRadioListener(this));
        //初始化验证码计时器
        codeTimer = new VerifyCodeTimer(60);
        codeTimer.setCallback(this);
    }

    @Override
    public void onValue(String code) {
        // Keeps the code the timer reports as sent, and attemptLogin compares the typed code with
        // it.
        sentCode = code;
    }

    @Override
    public void onFinish(boolean timeout) {
        // true marks the current code as expired; requesting a new code sets this back to false
        // before sending.
        codeExpired = timeout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_login://登录
                attemptLogin();
                break;
            case R.id.btn_get_yzm://获取验证码
                // Same phone checks as attemptLogin, so a code is requested only for a valid
                // number.
                String phone = phoneEdit.getText().toString();
                if (CommonUtils.isBlank(phone)) {
                    MessageUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (!Validator.isValidPhone(phoneEdit.getText().toString())) {
                    MessageUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // Cleared before sendCode so the new code is not rejected as expired.
                codeExpired = false;
                codeTimer.sendCode(this, phone, codeButton, 2);
                break;
            case R.id.go_register://注册
                Intent intent = new Intent(this, AnxinRegisterFindPswActivity.class);
                // oper_type 0 opens AnxinRegisterFindPswActivity for registration, and the
                // recovery case below passes 1.
                intent.putExtra("oper_type", 0);
                intent.putExtra("RELOGIN", reLogin);
                ActivityUtils.startActivity(this, intent);
                break;
            case R.id.go_forgetpwd:// 找回密码
                intent = new Intent(this, AnxinRegisterFindPswActivity.class);
                intent.putExtra("oper_type", 1);
                intent.putExtra("RELOGIN", reLogin);
                ActivityUtils.startActivity(this, intent);
                break;
            case R.id.btn_cancel_login:// 取消登录
                // In relogin mode, cancelling leaves through exitWithCode with 3; otherwise the
                // screen finishes with RESULT_CANCELED for its caller.
                if (reLogin) {
                    ActivityUtils.exitWithCode(this, 3);
                } else {
                    ActivityUtils.finishWithResult(this, Activity.RESULT_CANCELED);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before initViews, and touching outside it does not dismiss it.
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("登录中");
        progressDialog.setCanceledOnTouchOutside(false);
        initViews();
        // reLogin is true only when the intent carries the string "2" under the key "2"; initViews
        // does not read it, so setting it afterwards is fine.
        reLogin = "2".equals(getIntent().getStringExtra("2"));
        // The receiver is created here but registered only in onStart.
        loginReceiver = new LoginSuccessReceiver(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only a back press in relogin mode is intercepted; it runs the cancel button's click, so
        // both paths leave the same way.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode && reLogin) {
            //拦截back键，需要重新登陆 模拟取消操作
            cancelButton.performClick();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so login broadcasts are received only while
        // the activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, com.lorravex.anxinb.services.LoginService.createFilter());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }
}
