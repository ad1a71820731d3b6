/*
 * Fragment that shows the detail of a flight cancel/change policy inside PolicyDetailActivity. The
 * activity first passes the loaded request and response through onDetailLoaded, and
 * onActivityCreated then copies them into the bound views. Both onCreateView and onActivityCreated
 * set the action buttons from the activity's policyHasPay and canSelfClaim values and route their
 * clicks to the activity. The host activity must be a PolicyDetailActivity, because every
 * lifecycle step casts getActivity() to it.
 */
package com.lorravex.anxinb.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.activities.PolicyDetailLoadListener;
import com.lorravex.anxinb.models.AddRisk;
import com.lorravex.anxinb.models.BaoDDetailReq;
import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.models.BaodanDetailRsp.ApplicantInfo;
import com.lorravex.anxinb.models.BaodanDetailRsp.ApplyDetail;
import com.lorravex.anxinb.models.BaodanDetailRsp.Body;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

import java.util.List;

/**
 * 航班 取消 变更 险 保单详情 布局
 * <h2>默认布局</h2>
 * R.layout.fragment_jipiaoquxiaobiangeng_detail
 */

@TypeBinding(layout = R.layout.fragment_jipiaoquxiaobiangeng_detail)
public class FlightChangeDetailFragment extends MyFragment implements PolicyDetailLoadListener {

    /**
     * The four action buttons below all use the host activity as their click listener, so the
     * activity tells them apart by view id.
     */
    @FieldBinding(label = "", id = R.id.tv_quxiaobaodan)
    private TextView cancelPolicyView;
    @FieldBinding(label = "", id = R.id.tv_suoquzhizhibaodan)
    private TextView paperPolicyView;
    @FieldBinding(label = "", id = R.id.tv_shenqinglipei)
    private TextView claimApplyView;
    @FieldBinding(label = "", id = R.id.tv_zhifu)
    private TextView payView;
    /**
     * Container for the add-on risk rows that the activity builds in fillDetailData.
     */
    @FieldBinding(label = "", id = R.id.ll_add_risk_names)
    private LinearLayout addRiskLayout;
    @FieldBinding(label = "", id = R.id.tv_money)
    private LinearLayout moneyLayout;
    @FieldBinding(label = "产品名称", id = R.id.tv_pro_name)
    private TextView proNameView;

    @FieldBinding(label = "", id = R.id.tv_shengxiaoriqi_date)
    private TextView effectiveDateView;
    @FieldBinding(label = "", id = R.id.tv_jieshuriqi_date)
    private TextView endDateView;

    @FieldBinding(label = "", id = R.id.ll_baozhangqixian)
    private LinearLayout coverPeriodLayout;
    @FieldBinding(label = "", id = R.id.v_baozhangqixian)
    private View coverPeriodDivider;

    @FieldBinding(label = "", id = R.id.tv_taubao_hangbanhao)
    private TextView flightNoView;
    @FieldBinding(label = "", id = R.id.tv_taobao_passengername)
    private TextView passengerNameView;
    @FieldBinding(label = "", id = R.id.tv_taobao_idtype)
    private TextView idTypeView;
    @FieldBinding(label = "", id = R.id.tv_taobao_idno)
    private TextView idNoView;
    @FieldBinding(label = "", id = R.id.tv_taobao_birthday)
    private TextView birthdayView;
    @FieldBinding(label = "", id = R.id.tv_taobao_phoneno)
    private TextView phoneView;
    @FieldBinding(label = "", id = R.id.tv_taobaoren_flightDate)
    private TextView flightDateView;

    /**
     * Held from onDetailLoaded until onActivityCreated fills the views. Both stay null if the
     * activity never calls onDetailLoaded.
     */
    private BaodanDetailRsp detailRsp;
    private BaoDDetailReq detailReq;

    /**
     * Called from both onCreateView and onActivityCreated. Setting the same listener again only
     * replaces it.
     */
    private void bindClickListeners() {
        paperPolicyView.setOnClickListener((PolicyDetailActivity) getActivity());
        cancelPolicyView.setOnClickListener(((PolicyDetailActivity) getActivity()));
        claimApplyView.setOnClickListener(((PolicyDetailActivity) getActivity()));
        payView.setOnClickListener(((PolicyDetailActivity) getActivity()));
    }

    /**
     * This only ever hides buttons, and it always hides claim. A payStatus of 1 hides paper policy; any
     * other value hides cancel and pay.
     */
    private void setButtonVisibility(int payStatus) {
        claimApplyView.setVisibility(View.GONE);
        if (payStatus == 1){
            paperPolicyView.setVisibility(View.GONE);
        }else{
            cancelPolicyView.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);
        }
    }

    /**
     * "1" shows the claim button and "0" or empty hides it. Any other value leaves its visibility
     * unchanged, which after setButtonVisibility means hidden.
     */
    private void setFlagVisibility(String flag){
        if (TextUtils.isEmpty(flag)){
            claimApplyView.setVisibility(View.GONE);
        }else if (flag.equals("0")){
            claimApplyView.setVisibility(View.GONE);
        }else if (flag.equals("1")){
            claimApplyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the detailRsp field, not the parameters. Missing response, body or apply detail leaves
     * every view untouched, and a missing applicant only skips the passenger rows.
     */
    private void fillDetailData(BaoDDetailReq request, BaodanDetailRsp result) {
        if (detailRsp == null) return;
        Body body = detailRsp.getBody();
        if (body == null) return;
        ApplyDetail applyDetail = body.getApplyDetail();
        if (applyDetail == null) return;

        proNameView.setText(applyDetail.getProName());
        effectiveDateView.setText(applyDetail.getInsuranceBegin());
        endDateView.setText(applyDetail.getInsuraceEnd());
        ApplicantInfo applicantInfo = applyDetail.getApplicantInfo();
        if (applicantInfo != null) {
            birthdayView.setText(applicantInfo.getBirthday());
            flightNoView.setText(applicantInfo.getFlightNo());
            idNoView.setText(applicantInfo.getCardNo());
            idTypeView.setText(applicantInfo.getCardType());
            passengerNameView.setText(applicantInfo.getApplicantName());
            phoneView.setText(applicantInfo.getMobile());
            flightDateView.setText(applicantInfo.getFlightDate());
        }
        // The activity receives the add-on risks together with both target layouts and builds the
        // rows itself. A null list adds nothing.
        List<AddRisk> addRisks = applyDetail.getAddRisk();
        if (addRisks != null) {
            ((PolicyDetailActivity) getActivity()).addRiskViews(getActivity(), addRisks, addRiskLayout, moneyLayout);
        }
    }

    /**
     * Stores the data only. The views are filled later in onActivityCreated, so this must be
     * called before that step.
     */
    @Override
    public void onDetailLoaded(BaoDDetailReq request, BaodanDetailRsp result) {
        this.detailReq = request;
        this.detailRsp = result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setButtonVisibility hides claim again, so the self-claim flag is applied after it.
        setButtonVisibility(((PolicyDetailActivity) getActivity()).policyHasPay);
        setFlagVisibility(((PolicyDetailActivity) getActivity()).canSelfClaim);
        bindClickListeners();
        // The detail views are filled last, after the buttons are set up.
        fillDetailData(detailReq, detailRsp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must already be set when
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setButtonVisibility(((PolicyDetailActivity) getActivity()).policyHasPay);
        setFlagVisibility(((PolicyDetailActivity) getActivity()).canSelfClaim);
        // The coverage period row and its divider are always hidden for this policy type. Only the
        // start and end dates stay visible.
        coverPeriodLayout.setVisibility(View.GONE);
        coverPeriodDivider.setVisibility(View.GONE);
        bindClickListeners();
        return view;
    }
}
