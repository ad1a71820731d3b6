/*
 * Drives the account screen. onResume calls refreshUserInfo, which checks the token held by
 * MyApplication. With no token it resets the screen to logged-out defaults; with one it draws the
 * user's avatar, name, sex and age and sends a GET_COUNT request built from the stored card and
 * contact data. GetCountCallback receives the reply, stores it in countRsp and calls showCount,
 * which fills the unpaid and claimed money fields and the coupon and claim badges. Taps on the
 * menu rows open the matching activity, most of them only after requireLogin passes.
 */
package com.lorravex.anxinb.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.activities.AboutActivity;
import com.lorravex.anxinb.activities.Activity_Update_Password;
import com.lorravex.anxinb.activities.ClaimMoneyActivity;
import com.lorravex.anxinb.activities.MyCouponActivity;
import com.lorravex.anxinb.activities.MyInfoActivity;
import com.lorravex.anxinb.activities.MyLipieActivity;
import com.lorravex.anxinb.activities.MyPolicyActivity;
import com.lorravex.anxinb.activities.YijianFankuiActivity;
import com.lorravex.anxinb.activities.cars.CarBaoanActivity;
import com.lorravex.anxinb.models.GetCountReq;
import com.lorravex.anxinb.models.GetCountRsp;
import com.lorravex.anxinb.models.UserInfo;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * 我的
 */
@TypeBinding(layout = R.layout.fragment_mine1)
public class MineFragment extends MyFragment implements View.OnClickListener {
    /**
     * The last reply with code 1, written by GetCountCallback; it is set to null whenever
     * refreshUserInfo finds no token.
     */
    GetCountRsp countRsp;
    /**
     * Cached in onActivityCreated. refreshUserInfo treats null as logged out, while showUserInfo,
     * buildCountReq and onClick need it to be set already.
     */
    MyApplication app = null;

    /**
     * 头像
     */
    @FieldBinding(id = R.id.iv_head, label = "")
    ImageView headImage;
    /**
     * 用户名
     */
    @FieldBinding(id = R.id.tv_userName, label = "")
    TextView userName;
    /**
     * 用户性别和年龄
     */
    @FieldBinding(id = R.id.tv_userSexAndAge, label = "")
    TextView userSexAndAge;
    /**
     * 待支付金额
     */
    @FieldBinding(id = R.id.tv_unpay_money, label = "")
    TextView unpayMoney;
    /**
     * 累计为您领钱
     */
    @FieldBinding(id = R.id.tv_compensation_money, label = "")
    TextView compensationMoney;
    /**
     * 累计为您领钱
     */
    @FieldBinding(id = R.id.ll_claim_moneys, label = "")
    LinearLayout claimMoneysLayout;


    /**
     * 我的保单
     */
    @FieldBinding(id = R.id.rl_my_policy, label = "我的保单")
    ViewGroup myPolicyLayout;
    /**
     * 安心卡卷
     */
    @FieldBinding(id = R.id.tv_coupon_meg_num, label = "安心卡卷")
    TextView couponMegNum;
    /**
     * 我的卡卷
     */
    @FieldBinding(id = R.id.rl_my_coupon, label = "我的卡卷")
    ViewGroup myCouponLayout;
    /**
     * 我的理赔
     */
    @FieldBinding(id = R.id.tv_compensation_meg_num, label = "我的理赔")
    TextView compensationMegNum;
    /**
     * 我的理赔
     */
    @FieldBinding(id = R.id.rl_my_compensation, label = "我的理赔")
    ViewGroup myCompensationLayout;
    /**
     * 车险报案
     */
    @FieldBinding(id = R.id.rl_car_baoan, label = "车险报案")
    ViewGroup carBaoanLayout;
    /**
     * 修改密码
     */
    @FieldBinding(id = R.id.rl_change_password, label = "修改密码")
    ViewGroup changePasswordLayout;
    /**
     * 意见反馈
     */
    @FieldBinding(id = R.id.rl_feedback, label = "意见反馈")
    ViewGroup feedbackLayout;
    /**
     * 待支付
     */
    @FieldBinding(id = R.id.ll_no_pay, label = "待支付")
    ViewGroup noPayLayout;

    /**
     * 关于我们
     */
    @FieldBinding(id = R.id.rl_about_us, label = "关于我们")
    ViewGroup aboutUsLayout;

    /**
     * 我的信息
     */
    @FieldBinding(id = R.id.rl_user, label = "我的信息点击事件")
    RelativeLayout userLayout;

    //用户名（点击进入我的信息）.
    @FieldBinding(id = R.id.tv_userName, label = "")
    TextView userMobile;

    /**
     * Stored by setListener and not read anywhere in this class.
     */
    public MineFragmentListener listener;

    /**
     * 设置用户信息
     */
    private void showUserInfo() {
        // Only the labels 男 (male) and 女 (female) from toSexString pick a gendered avatar; any
        // other result gets the default picture.
        String sex = new UserInfo().toSexString(app.getSex());
        if ("男".equals(sex)) {
            headImage.setImageResource(R.drawable.pic_head_man);
        } else if ("女".equals(sex)) {
            headImage.setImageResource(R.drawable.pic_head_women);
        } else {
            headImage.setImageResource(R.drawable.pic_user_default);
        }
        userName.setText(app.getInsuredName());
        userSexAndAge.setVisibility(View.VISIBLE);
        // For sex 男 and age 30 this shows "男 30": the sex label, a space, then the age.
        userSexAndAge.setText(sex + " " + app.getAge());
    }

    /**
     * 未登录时的状态
     */
    private void showLoggedOutState() {
        headImage.setImageResource(R.drawable.pic_user_default);
        userName.setText(getString(R.string.my_dianjidenglu));
        // Cleared and hidden here; showUserInfo makes it visible again after login.
        userSexAndAge.setText("");
        userSexAndAge.setVisibility(View.GONE);
    }

    public void refreshUserInfo() {
        // A null app, as before onActivityCreated, and a blank token both count as logged out.
        // Dropping countRsp keeps counts from an earlier session from lingering.
        if (app == null || CommonUtils.isBlank(app.getToken())) {
            countRsp = null;
            showLoggedOutState();
            showDefaultCount();
        } else {
            //登陆成功
            showUserInfo();
            // Only the user info is drawn now. The money fields and badges are filled later by
            // GetCountCallback when the reply arrives.
            requestCount(buildCountReq());
        }
    }

    public void setListener(MineFragmentListener listener) {
        this.listener = listener;
    }

    public void requestCount(GetCountReq req) {
        // The callback holds this fragment, so the reply writes countRsp and calls showCount on
        // it.
        RequestTask task = new RequestTask(getContext(), ApiType.GET_COUNT, req, new GetCountCallback(this));
        task.execute(false);
    }


    public void showCount(GetCountRsp rsp) {
        // A null reply or a null body takes the default branch, which is what showDefaultCount
        // relies on.
        if (rsp != null && rsp.getBody() != null) {
            GetCountRsp.Body body = rsp.getBody();
            // Redrawing the user info here means every count reply also refreshes the avatar, name
            // and age.
            showUserInfo();
            unpayMoney.setTextColor(Color.parseColor("#fb0b0b"));
            unpayMoney.setText(body.getNopays());
            compensationMoney.setText(body.getClaimMoneys());
            // The badge shows only for a non-empty, nonzero count: "3" shows 3, while "0" or ""
            // hide it. A non-numeric value makes parseInt throw NumberFormatException. INVISIBLE
            // keeps the badge's space in the layout, unlike GONE.
            if (!"".equals(body.getCards()) && !TextUtils.isEmpty(body.getCards()) && Integer.parseInt(body.getCards()) != 0) {
                couponMegNum.setVisibility(View.VISIBLE);
                couponMegNum.setText(body.getCards());
            } else {
                couponMegNum.setVisibility(View.INVISIBLE);
            }
            if (!"".equals(body.getMyClaims()) && !TextUtils.isEmpty(body.getMyClaims()) && Integer.parseInt(body.getMyClaims()) != 0) {
                compensationMegNum.setVisibility(View.VISIBLE);
                compensationMegNum.setText((body.getMyClaims()));
            } else {
                compensationMegNum.setVisibility(View.INVISIBLE);
            }
        } else {
            // Default state: black text and the default amount string in both money fields, with
            // both badges hidden and emptied.
            unpayMoney.setTextColor(Color.BLACK);
            unpayMoney.setText(getString(R.string.my_lipeijine_defalut_value));
            compensationMoney.setText(getString(R.string.my_lipeijine_defalut_value));
            couponMegNum.setVisibility(View.INVISIBLE);
            couponMegNum.setText("");
            compensationMegNum.setVisibility(View.INVISIBLE);
            compensationMegNum.setText("");
        }


    }

    public void showDefaultCount() {
        showCount(null);
    }


    /**
     * Every field used here must already hold its view, or setOnClickListener throws
     * NullPointerException.
     */
    public void bindClickListeners() {
        myPolicyLayout.setOnClickListener(this);
        myCompensationLayout.setOnClickListener(this);
        carBaoanLayout.setOnClickListener(this);
        myCouponLayout.setOnClickListener(this);

        changePasswordLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);

        // userMobile carries the same tv_userName binding as userName, so this attaches the
        // listener to the name text.
        userMobile.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        claimMoneysLayout.setOnClickListener(this);
        noPayLayout.setOnClickListener(this);
    }

    /**
     * Filled from the identity and contact values cached in MyApplication, so app must be set
     * first; no head fields are set here.
     */
    public GetCountReq buildCountReq() {
        GetCountReq req = new GetCountReq();
        GetCountReq.Head head = req.newHead();
        GetCountReq.Body body = req.newBody();
        body.setCardNo(app.getCardNo());
        body.setCardType(app.getCardType());
        body.setInsuredMobile(app.getPhone());
        body.setInsuredName(app.getInsuredName());
        req.setHead(head);
        req.setBody(body);
        return req;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
        app = (MyApplication) getActivity().getApplication();
        // Makes userMobile refer to the same object as userName. The listener was already attached
        // through userMobile in bindClickListeners.
        userMobile = userName;
    }

    @Override
    public void onClick(View v) {
        // Tapping either the user row or the name text opens the info screen.
        switch (v.getId()) {
            //我的信息.
            case R.id.rl_user:
            case R.id.tv_userName:
                if (app.requireLogin(getActivity())) {
                    UserInfo user = new UserInfo();
                    String cardType = app.getCardType();
                    // Card type codes become display labels: 120001 gives 身份证 (ID card), 120002
                    // gives 护照 (passport), and any other code gives an empty string.
                    user.setCredentialsType("120001".equals(cardType) ? "身份证" : "120002".equals(cardType) ? "护照" : "");
                    String email = app.getEmail();
                    // An empty email is passed on as null rather than "".
                    user.setEmail(TextUtils.isEmpty(email) ? null : email);
                    user.setPhoneNumber(app.getPhone());
                    user.setRealName(app.getInsuredName());
                    user.setSex(app.getSex());
                    user.setCredentialsNumber(app.getCardNo());
                    user.setBirthday(app.getBirthday());
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    // The UserInfo object travels as an extra under the key 个人资料, so it must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("个人资料", user);
                    ActivityUtils.start(getActivity(), intent);
                }
                break;
            //待支付.
            case R.id.ll_no_pay:
                if (app.requireLogin(getActivity())) {
                    Intent myPolicy = new Intent(mActivity, MyPolicyActivity.class);
                    // The unpaid row and the my-policy row both open MyPolicyActivity and differ
                    // only in POLICY_FLAG, "1" here and "0" below.
                    myPolicy.putExtra("POLICY_FLAG", "1");
                    ActivityUtils.start(mActivity, myPolicy);
                }
                break;
            //已累计为您.
            case R.id.ll_claim_moneys:
                if (app.requireLogin(getActivity())) {
                    ActivityUtils.start(mActivity, ClaimMoneyActivity.class);
                }
                break;
            //我的保单
            case R.id.rl_my_policy:
                // The policy and claim rows also need requireUserInfo. Because && stops at the
                // first false, requireUserInfo runs only after login passes.
                if (app.requireLogin(getActivity()) && app.requireUserInfo(getActivity())) {
                    Intent myPolicy = new Intent(mActivity, MyPolicyActivity.class);
                    myPolicy.putExtra("POLICY_FLAG", "0");
                    ActivityUtils.start(mActivity, myPolicy);
                }
                break;
            //我的理赔
            case R.id.rl_my_compensation:
                if (app.requireLogin(getActivity()) && app.requireUserInfo(getActivity())) {
                    ActivityUtils.start(mActivity, MyLipieActivity.class);
                }
                break;
            //车险报案
            case R.id.rl_car_baoan:
                if (app.requireLogin(getActivity())) {
                    ActivityUtils.start(mActivity, CarBaoanActivity.class);
                }
                break;
            // The coupon, feedback and about rows open without a login check, and this row calls
            // startActivity directly instead of ActivityUtils.
            case R.id.rl_my_coupon:
                Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_change_password:
                if (app.requireLogin(getActivity())) {
                    ActivityUtils.start(mActivity, Activity_Update_Password.class);
                }
                break;
            case R.id.rl_feedback:
                ActivityUtils.start(mActivity, YijianFankuiActivity.class);
                break;
            case R.id.rl_about_us:
                ActivityUtils.start(getActivity(), AboutActivity.class);
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login or logout done elsewhere shows up here.
        refreshUserInfo();
    }

}
