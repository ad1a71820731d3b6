/*
 * Lets a logged-in user change their password: two password fields with show/hide checkboxes, and
 * a commit button that runs local validation and then sends both passwords through Digest.encode
 * to the server. onCreate uses the bound views right after super.onCreate, so they must already be
 * filled from the layout by then. bindListeners sends clicks to onClick and checkbox changes to
 * onCheckedChanged. validateInput gates submitUpdate, and UpdatePasswordCallback handles the
 * reply.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.UpdatePasswordReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.Digest;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.views.ClearEditText;
import com.md.apic.R;

/**
 * 修改密码界面
 */
@TypeBinding(layout = R.layout.activity_update_password)
public class Activity_Update_Password extends MyActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleText;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backButton;
    @FieldBinding(id = R.id.update_password_edit_original, label = "原密码")
    private ClearEditText originalPasswordEdit;
    @FieldBinding(id = R.id.update_password_edit_new, label = "新密码")
    ClearEditText newPasswordEdit;

    @FieldBinding(id = R.id.update_password_original_looked, label = "查看原密码")
    private CheckBox originalLookedBox;
    @FieldBinding(id = R.id.update_password_new_looked, label = "查看新密码")
    private CheckBox newLookedBox;
    @FieldBinding(id = R.id.update_password_commit, label = "提交")
    private Button commitButton;

    /**
     * 为所有点击控件设置监听
     */
    private void bindListeners() {
        // This activity is the one listener for both buttons and both checkboxes, and onClick and
        // onCheckedChanged tell them apart by view id, so a new control also needs a case there.
        commitButton.setOnClickListener(this);
        originalLookedBox.setOnCheckedChangeListener(this);
        newLookedBox.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * @param visible 设置原密码的显示样式
     */
    private void toggleOriginalVisibility(boolean visible) {
        // HideReturnsTransformationMethod shows the characters as typed and
        // PasswordTransformationMethod masks them; only the display changes, never the text
        // itself.
        if (visible) {
            //显示
            originalPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            originalPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 保持光标在最后
        Selection.setSelection(originalPasswordEdit.getText(), originalPasswordEdit.getText().length());
    }

    /**
     * 校验通过后提交修改密码请求
     */
    private void submitUpdate() {
        // Nothing is sent unless validateInput passes, and it has already shown a toast for the
        // first rule that failed.
        if (validateInput()) {
            UpdatePasswordReq req = new UpdatePasswordReq();
            UpdatePasswordReq.Head head = new UpdatePasswordReq.Head();
            UpdatePasswordReq.Body body = new UpdatePasswordReq.Body();
            // Both passwords are sent through Digest.encode, not as typed; validateInput uses the
            // same encoding when it compares the old one with app.getPassword().
            body.setNewPassword(Digest.encode(newPasswordEdit.getText().toString()));
            body.setOldPassword(Digest.encode(originalPasswordEdit.getText().toString()));
            //设置头部与信息主体
            req.setHead(head);
            req.setBody(body);

            // The head is left as constructed. The reply is handled by UpdatePasswordCallback,
            // which gets this activity, and nothing after this line waits for it.
            new RequestTask(this, ApiType.UPDATE_PASSWORD, req, new UpdatePasswordCallback(this)).execute(true);
        }
    }

    /**
     * 设置新密码的显示样式
     *
     * @param visible
     */
    private void toggleNewVisibility(boolean visible) {
        // Mirrors toggleOriginalVisibility for the new-password field, including moving the cursor
        // back to the end.
        if (visible) {
            //显示
            newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 保持光标在最后
        Selection.setSelection(newPasswordEdit.getText(), newPasswordEdit.getText().length());
    }

    /**
     * 提交前进行输入数据的校验
     *
     * @return 校验是否通过
     */
    private boolean validateInput() {
        // The checks run in a fixed order, stop at the first failure and show one toast each: old
        // password present, its digest equal to app.getPassword(), new password present, new
        // password accepted by Validator.isValidPassword, and new different from old. Example: if
        // old and new are both "abc123", the digest matches and the new one is valid, the first
        // four checks pass and the last one fails.
        String oldPassword = originalPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        if (CommonUtils.isBlank(oldPassword)) {
            MessageUtils.showToast(this, "请输入原密码");
        } else if (!Digest.encode(oldPassword).equals(app.getPassword())) {
            MessageUtils.showToast(this, "输入密码与原密码不一致！");
        } else if (CommonUtils.isBlank(newPassword)) {
            MessageUtils.showToast(this, "请输入新密码");
        } else if (!Validator.isValidPassword(newPassword)) {
            MessageUtils.showToast(this, getString(R.string.pswd_lenght_error));
        } else if (originalPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString())) {
            MessageUtils.showToast(this, "两次密码输入一致！");
        } else {
            return true;
        }
        // Every failing branch ends here, after its toast.
        return false;
    }

    /**
     * 修改选中按钮的监听事件，更改控件的显示状态
     *
     * @param buttonView 触发事件的按钮
     * @param isChecked  当前按钮的勾选状态
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the two eye checkboxes are registered, so any other id matches no case and does
        // nothing.
        int id = buttonView.getId();
        switch (id) {
            case R.id.update_password_original_looked:
                toggleOriginalVisibility(isChecked);
                break;
            case R.id.update_password_new_looked:
                toggleNewVisibility(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Commit goes through validation and submit; back finishes the activity without setting a
        // result.
        switch (v.getId()) {
            case R.id.update_password_commit:
                submitUpdate();
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared title view from the layout gets this screen's title in code.
        titleText.setText("修改密码");//标题
        bindListeners();
    }
}
