/*
 * Fills a profile form from a parcelled UserInfo, checks what the user typed and sends it as an
 * update request. newInstance stores the UserInfo under the "个人资料" argument key, and
 * onActivityCreated reads it back into the bound views before it wires the sex and birthday
 * listeners. saveUserInfo runs its checks in a fixed order and calls updateUserInfo only when all
 * of them pass. updateUserInfo rebuilds a UserInfo from the views, maps the credential type to its
 * code and starts a RequestTask, whose handle isSaving then asks about.
 */
package com.lorravex.anxinb.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.models.UpdateUserInfoReq;
import com.lorravex.anxinb.models.UserInfo;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.IdCardValidator;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.PickerDialogs;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.views.CircleImageView;
import com.md.apic.R;

/**
 * The user-info form: name, credential type and number, sex, birthday and email, saved through
 * user/updateUserInfo. The hosting activity must implement InfoCallback.
 */
@TypeBinding(layout = R.layout.fragment_user_info)
public class UserInfoFragment extends MyFragment implements View.OnClickListener {

    @FieldBinding(id = R.id.userRealName, label = "姓名")
    EditText realNameEdit;
    @FieldBinding(id = R.id.credentialTypeGroup, label = "证件类型")
    RadioGroup credentialTypeGroup;
    @FieldBinding(id = R.id.credentialIdCard, label = "身份证")
    RadioButton idCardRadio;
    @FieldBinding(id = R.id.credentialPassport, label = "护照")
    RadioButton passportRadio;
    @FieldBinding(id = R.id.userIdCardNumber, label = "证件号码")
    EditText idCardNumberEdit;
    @FieldBinding(id = R.id.sexGroup, label = "性别")
    RadioGroup sexGroup;
    @FieldBinding(id = R.id.sexMan, label = "男")
    RadioButton maleRadio;
    @FieldBinding(id = R.id.sexWoman, label = "女")
    RadioButton femaleRadio;
    @FieldBinding(id = R.id.sexUnknown, label = "未知")
    RadioButton unknownRadio;
    @FieldBinding(id = R.id.userBirthday, label = "出生日期")
    TextView birthdayText;
    @FieldBinding(id = R.id.userEmail, label = "邮箱")
    EditText emailEdit;

    /**
     * Set in onAttach by casting the host context, so a host that does not implement InfoCallback
     * makes that cast throw ClassCastException.
     */
    InfoCallback infoCallback;

    /**
     * Last request started by updateUserInfo; null until the first save, and still held after the
     * request ends, so isSaving asks whether it is alive.
     */
    private RequestTask saveTask;

    public UserInfoFragment() {
    }

    /**
     * Puts the UserInfo in the arguments Bundle under the key onActivityCreated reads, so the data
     * is still there when the system recreates the fragment.
     */
    public static UserInfoFragment newInstance(UserInfo userInfo) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("个人资料", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        infoCallback = (InfoCallback) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null argument Bundle and a missing entry both leave the form as the layout set it.
        UserInfo userInfo = getArguments() == null ? null : (UserInfo) getArguments().getParcelable("个人资料");
        if (userInfo != null) {
            realNameEdit.setText(userInfo.getRealName());
            // A type other than the two known texts leaves both credential radios as the layout
            // set them.
            if ("身份证".equals(userInfo.getCredentialsType())) {
                idCardRadio.setChecked(true);
            } else if ("护照".equals(userInfo.getCredentialsType())) {
                passportRadio.setChecked(true);
            }
            idCardNumberEdit.setText(userInfo.getCredentialsNumber());
            // The stored sex may be a code or a text, and toSexString accepts both, so "1" and "男"
            // both check the male radio; anything else, null included, checks the unknown one.
            String sex = userInfo.toSexString(userInfo.getSex());
            if ("男".equals(sex)) {
                maleRadio.setChecked(true);
            } else if ("女".equals(sex)) {
                femaleRadio.setChecked(true);
            } else {
                unknownRadio.setChecked(true);
            }
            birthdayText.setText(userInfo.getBirthday());
            emailEdit.setText(userInfo.getEmail());
        }
        // Bound after the form is filled, so filling it neither saves nor changes the hint.
        sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
        birthdayText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only birthdayText is registered with this listener; the picker is given that view, and
        // updateUserInfo later reads the birthday back from its text.
        if (v.getId() == R.id.userBirthday) {
            PickerDialogs.showDatePicker(mActivity, birthdayText);
        }
    }

    /**
     * "身份证", "护照", or "" while no type is chosen.
     */
    public String getCredentialType() {
        if (idCardRadio.isChecked()) {
            return "身份证";
        } else if (passportRadio.isChecked()) {
            return "护照";
        }
        return "";
    }

    /**
     * Trimmed, so a number made only of spaces counts as blank in saveUserInfo's check.
     */
    public String getIdCardNumber() {
        return idCardNumberEdit.getText().toString().trim();
    }

    /**
     * The unknown radio and no radio checked both give "", which toSexInt keeps as "".
     */
    private String getSexText() {
        if (maleRadio.isChecked()) {
            return "男";
        } else if (femaleRadio.isChecked()) {
            return "女";
        }
        return "";
    }

    /**
     * Head image by sex text: "男", "女", anything else the default picture.
     */
    public void showHeadImage(@Nullable String sex, CircleImageView headImage) {
        if ("男".equals(sex)) {
            headImage.setImageResource(R.drawable.pic_head_man);
        } else if ("女".equals(sex)) {
            headImage.setImageResource(R.drawable.pic_head_women);
        } else {
            headImage.setImageResource(R.drawable.pic_user_default);
        }
    }

    /**
     * Does the same as showHeadImage.
     */
    public void loadHeadImage(@Nullable String sex, CircleImageView headImage) {
        showHeadImage(sex, headImage);
    }

    /**
     * True while the update request is on its way.
     */
    public boolean isSaving() {
        // False before any save and once the task is no longer alive.
        return saveTask != null && saveTask.isAlive();
    }

    public boolean isInfoComplete() {
        return isSaving();
    }

    /**
     * Checks the form, telling the first fault, and sends it when every field passes.
     */
    public void saveUserInfo() {
        // The checks stop at the first failure, so only one toast shows: a blank or rejected name
        // is reported even when the credential type is also missing.
        String realName = realNameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (CommonUtils.isBlank(realName) || !Validator.isValidName(realName)) {
            MessageUtils.showToast(mActivity, "请输入正确的姓名");
        } else if (CommonUtils.isBlank(getCredentialType())) {
            MessageUtils.showToast(mActivity, "请选择证件类型");
        } else if (CommonUtils.isBlank(getIdCardNumber())
                || ("身份证".equals(getCredentialType()) && !IdCardValidator.isValid(getIdCardNumber()))) {
            MessageUtils.showToast(mActivity, "请输入正确的证件号码");
        } else if (!CommonUtils.isBlank(email) && !Validator.isValidEmail(email)) {
            MessageUtils.showToast(mActivity, "请输入正确的邮箱");
        } else {
            updateUserInfo();
        }
    }

    /**
     * Same as saveUserInfo, checks included.
     */
    public void submitUserInfo() {
        saveUserInfo();
    }

    /**
     * Sends the form as it stands to user/updateUserInfo; UpdateUserInfoListener stores it in the
     * session on success.
     */
    public void updateUserInfo() {
        // Reads the views without checking them, so a caller that skips saveUserInfo sends
        // whatever the form holds.
        MyApplication app = (MyApplication) mActivity.getApplication();
        UserInfo info = new UserInfo();
        info.setRealName(realNameEdit.getText().toString().trim());
        info.setCredentialsType(getCredentialType());
        info.setCredentialsNumber(getIdCardNumber());
        // Sex goes through getSexText and then toSexInt, so male gives "1", female "2", and
        // unknown or nothing checked gives "".
        info.setSex(info.toSexInt(getSexText()));
        info.setBirthday(birthdayText.getText().toString());
        String email = emailEdit.getText().toString().trim();
        // A blank email is sent as null rather than "", and the same null stays in the UserInfo
        // given to the listener.
        info.setEmail(CommonUtils.isBlank(email) ? null : email);
        // The phone number is not on the form; it comes from the application's getPhone and fills
        // the request's mobile field.
        info.setPhoneNumber(app.getPhone());
        // The session keeps the credential type as its code.
        String cardType = "身份证".equals(info.getCredentialsType()) ? "120001" : "护照".equals(info.getCredentialsType()) ? "120002" : "";

        // Body values are copied from info, so the request and the UserInfo given to
        // UpdateUserInfoListener hold the same data.
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        UpdateUserInfoReq.Body body = new UpdateUserInfoReq.Body();
        body.setRealName(info.getRealName());
        body.setCardType(cardType);
        body.setCardNo(info.getCredentialsNumber());
        body.setSex(info.getSex());
        body.setBirthday(info.getBirthday());
        body.setEmail(info.getEmail());
        body.setMobile(info.getPhoneNumber());
        req.setHead(new UpdateUserInfoReq.Head());
        req.setBody(body);
        // The listener gets both the built UserInfo and the card code; each save replaces
        // saveTask, so only the newest request is tracked.
        saveTask = new RequestTask(mActivity, ApiType.UPDATE_USER_INFO, req, new UpdateUserInfoListener(this, info, cardType));
        saveTask.execute(true);
    }
}
