/*
 * Screen for completing the user's profile, hosting UserInfoFragment for the form and answering it
 * through InfoCallback. onCreate finishes any Activity_login or AnxinRegisterFindPswActivity still
 * on the application's activity stack, so going back cannot return to them. The skip button
 * navigates to index 3 when the RELOGIN extra is true, or resets navigation to index 0 otherwise.
 * showMessage toasts the saved-info string and navigates to index 3, and showHint loads a head
 * image into the header view.
 */
package com.lorravex.anxinb.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.fragments.InfoCallback;
import com.lorravex.anxinb.fragments.UserInfoFragment;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.CircleImageView;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_supplement_user_info)
public class SupplementUserInfoActivity extends MyActivity implements View.OnClickListener, InfoCallback {

    @FieldBinding(id = R.id.jumpOverBtn, label = "跳过按钮")
    private Button skipButton;

    @FieldBinding(id = R.id.userInfoSumbitBtn, label = "完善信息后的确定按钮")
    private Button submitButton;

    @FieldBinding(id = R.id.myInfoHeadImg, label = "个人头像")
    CircleImageView headImage;

    private UserInfoFragment userInfoFragment;

    /**
     * Read from the RELOGIN extra in onCreate; it stays false when that extra is absent.
     */
    private boolean relogin = false;

    @Override
    public void showMessage(String str) {
        MessageUtils.showToast(SupplementUserInfoActivity.this, getString(R.string.save_userinfo_ok2));
        /**
         * 修改个人信息成功后 进入app主界面
         */
        ActivityUtils.navigateTo(SupplementUserInfoActivity.this, 3);
    }

    @Override
    public void showHint(@Nullable String imgUrl) {
        // The fragment loads the image from the given URL, which may be null, into this activity's
        // header view.
        userInfoFragment.loadHeadImage(imgUrl, headImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jumpOverBtn:
                if (relogin) {
                    ActivityUtils.navigateTo(this, 3);
                } else {
                    ActivityUtils.navigateToWithReset(this, 0);
                }
                break;
            case R.id.userInfoSumbitBtn:
                if (userInfoFragment.isInfoComplete()) break;
                userInfoFragment.submitUserInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String btnStr = getIntent().getStringExtra("extraParamBtnTxt");
        // getExtras() is read on every start, so the launching intent has to carry extras; a
        // missing RELOGIN key yields false.
        relogin = getIntent().getExtras().getBoolean("RELOGIN", false);
        // The skip button's caption is supplied by the launcher through extraParamBtnTxt.
        skipButton.setText(btnStr);
        // 关闭登录界面及相关界面
        for (Activity activity : app.getActivityStack()) {
            if (activity instanceof Activity_login || activity instanceof AnxinRegisterFindPswActivity) {
                activity.finish();
            }
        }
        // The fragment is looked up by its id rather than created here; onClick and the
        // InfoCallback methods rely on this reference.
        userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentById(R.id.userInfoFm);
        submitButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }
}
