/*
 * Profile screen that reads a UserInfo from the intent extra keyed 个人资料 and hands it to a
 * UserInfoFragment placed in userInfoContent. Save goes to the fragment unless it is already
 * saving, back finishes through ActivityUtils, and logout first asks for confirmation in a
 * TipDialog. As InfoCallback, it shows a fixed success toast and forwards head-image hints to the
 * fragment together with the header image view.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.fragments.InfoCallback;
import com.lorravex.anxinb.fragments.UserInfoFragment;
import com.lorravex.anxinb.models.UserInfo;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.CircleImageView;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;

/**
 * 个人资料
 */
@TypeBinding(layout = R.layout.activity_my_info)
public class MyInfoActivity extends MyActivity implements View.OnClickListener, InfoCallback {

	@FieldBinding(id = R.id.titleView, label = "标题")
	TextView titleText;
	@FieldBinding(id = R.id.go_back, label = "返回")
	TextView backText;
	@FieldBinding(id = R.id.loginOutBtn, label = "退出登录按钮")
	Button logoutButton;
	@FieldBinding(id = R.id.saveUserInfoBtn, label = "保存资料")
	Button saveButton;

	@FieldBinding(id = R.id.myInfoHeadImg, label = "个人头像")
	CircleImageView headImage;

	private UserInfoFragment userInfoFragment;

	private void confirmLogout() {
		TipDialog dialog = new TipDialog(this, "您确定要退出该账号吗？");
		// The dialog's clicks go to MyInfoDialogListener, which holds this activity.
		dialog.setOnTipClickListener(new MyInfoDialogListener(this));
		dialog.show();
	}

	@Override
	public void showMessage(String message) {
		// Any non-empty message shows the fixed save-success string instead of the message; null
		// or empty shows nothing.
		if (!TextUtils.isEmpty(message))
			MessageUtils.showToast(this, getString(R.string.save_userinfo_ok));
	}

	@Override
	public void showHint(@Nullable String hint) {
		// Needs userInfoFragment, which onCreate sets.
		userInfoFragment.showHeadImage(hint, headImage);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.saveUserInfoBtn:
				if (!userInfoFragment.isSaving()) userInfoFragment.saveUserInfo();
				break;
			case R.id.loginOutBtn:
                confirmLogout();
				break;
			case R.id.go_back:
				ActivityUtils.finishActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		titleText.setText("个人资料");
		logoutButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		backText.setOnClickListener(this);

		// The extra must be present, because a null UserInfo makes getSex throw.
		UserInfo userInfo = getIntent().getParcelableExtra("个人资料");
		// A throwaway UserInfo converts the sex value to text, which is then passed to
		// showHeadImage.
		String sex = new UserInfo().toSexString(userInfo.getSex());
		userInfoFragment = UserInfoFragment.newInstance(userInfo);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.userInfoContent, userInfoFragment).commit();
		userInfoFragment.showHeadImage(sex, headImage);
	}
}
