/*
 * Shows the detail page of a flight insurance policy inside PolicyDetailActivity, which it relies
 * on for its flags, its shared click handling and the loaded data. The host first hands over the
 * request and response through onDetailLoaded. onActivityCreated then reads the host's
 * policyHasPay and canSelfClaim flags to choose the title and the visible buttons. It copies the
 * apply detail into the bound text views. Detail and paper-policy clicks are handled here; cancel,
 * claim and pay clicks go to the activity.
 */
package com.lorravex.anxinb.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.activities.BdhyDesActivity;
import com.lorravex.anxinb.activities.OrderCancelDialog;
import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.activities.PolicyDetailLoadListener;
import com.lorravex.anxinb.models.BaoDDetailReq;
import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.InvoiceSendDialog;
import com.md.apic.R;

/**
 * 航空 保单详情
 */
@TypeBinding(layout = R.layout.fragment_hangyanxian_policydetail)
public class FlightPolicyDetailFragment extends MyFragment implements View.OnClickListener, PolicyDetailLoadListener {
    /**
     * Label whose text setTitleForType switches between the policy-number and application-number
     * captions.
     */
    @FieldBinding(id = R.id.bxxq_title_policy_no, label = "保单号")
    private TextView titleView;
    @FieldBinding(id = R.id.bxxq_hyx_policy_no, label = "")
    private TextView policyNoView;
    @FieldBinding(id = R.id.bxxq_hyx_pro_name, label = "")
    private TextView productNameView;
    @FieldBinding(id = R.id.bxxq_hyx_bei_bao_xian_ren, label = "")
    private TextView insuredView;

    @FieldBinding(id = R.id.bxxq_hyx_hang_ban_hao, label = "")
    private TextView flightNoView;
    @FieldBinding(id = R.id.bxxq_hyx_qi_fei_shi_jian, label = "")
    private TextView departTimeView;
    @FieldBinding(id = R.id.bxxq_hyx_yu_ji_qi_fei_shi_jian, label = "")
    private TextView planDepartTimeView;
    @FieldBinding(id = R.id.bxxq_hyx_bao_zhang_qi, label = "")
    private TextView periodView;
    @FieldBinding(id = R.id.bxxq_hyx_bao_fei, label = "")
    private TextView premiumView;
    @FieldBinding(id = R.id.bxxq_hyx_cheng_bao_shi_jian, label = "")
    private TextView insuranceTimeView;

    /**
     * Both fields are set only by onDetailLoaded and read once in onActivityCreated, so the host
     * must deliver them before the fragment's activity is created or nothing is filled.
     */
    BaodanDetailRsp response;
    BaoDDetailReq request;

    /**
     * Only stores the data; the views are filled later in onActivityCreated.
     */
    @Override
    public void onDetailLoaded(BaoDDetailReq request, BaodanDetailRsp response)
    {
        this.request = request;
        this.response = response;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // updateVisibility must run before updateClaimButton: it always hides the claim button,
        // and updateClaimButton is the only step that can show it again.
        updateVisibility(((PolicyDetailActivity) getActivity()).policyHasPay);
        //根据参数 确定是否可自主理赔 显示理赔按钮
        updateClaimButton(((PolicyDetailActivity) getActivity()).canSelfClaim);
        setTitleForType(((PolicyDetailActivity) getActivity()).policyHasPay);
        setupClickListeners();

        // If response is still null here, fillDetails returns at once and the views keep their
        // layout text.
        fillDetails(request, response);
    }

    @FieldBinding(id = R.id.tv_taubao_qiangqing, label = "详情")
    private TextView detailButton;
    @FieldBinding(id = R.id.tv_shenqinglipei, label = "")
    private TextView claimButton;
    @FieldBinding(id = R.id.tv_quxiaobaodan, label = "")
    private TextView cancelButton;
    @FieldBinding(id = R.id.tv_suoquzhizhibaodan, label = "")
    private TextView paperPolicyButton;
    @FieldBinding(id = R.id.tv_zhifu, label = "")
    private TextView payButton;

    private void setupClickListeners()
    {
        detailButton.setOnClickListener(this);
        paperPolicyButton.setOnClickListener(this);
        // These three clicks go to the host activity, so PolicyDetailActivity must implement
        // View.OnClickListener or the cast throws.
        cancelButton.setOnClickListener((PolicyDetailActivity) getActivity());
        claimButton.setOnClickListener((PolicyDetailActivity) getActivity());
        payButton.setOnClickListener((PolicyDetailActivity) getActivity());
    }

    /**
     * A state of 1 hides detail and paper-policy, leaving cancel and pay. Any other value hides
     * cancel and pay and shows detail; paper-policy keeps its layout visibility.
     */
    private void updateVisibility(int state)
    {
        claimButton.setVisibility(View.GONE);
        if (state == 1) {
            detailButton.setVisibility(View.GONE);
            paperPolicyButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);

            detailButton.setVisibility(View.VISIBLE);
        }
    }

    //理赔按钮
    private void updateClaimButton(String canSelfClaim)
    {
        // Empty or "0" hides the button and "1" shows it. Any other string changes nothing, so the
        // button stays hidden as updateVisibility left it.
        if (TextUtils.isEmpty(canSelfClaim))
            claimButton.setVisibility(View.GONE);
        else if (canSelfClaim.equals("0"))
            claimButton.setVisibility(View.GONE);
        else if (canSelfClaim.equals("1"))
            claimButton.setVisibility(View.VISIBLE);
    }

    //保单号/投保单号 标题
    private void setTitleForType(int state)
    {
        // Only 0 and 1 set a caption; any other state keeps the layout's default text.
        if (state == 0)
            titleView.setText("保单号：");
        else if (state == 1)
            titleView.setText("投保单号：");
    }

    /**
     * Stays "" until fillDetails succeeds, so the paper-policy dialog gets an empty number when
     * the detail never arrived.
     */
    public String policyNo = "";

    /**
     * Kept for the detail click, which passes it to BdhyDesActivity; it is null if fillDetails
     * returned early.
     */
    private BaodanDetailRsp.ApplyDetail applyDetail;

    /**
     * Each null level (response, body, apply detail) ends the fill quietly, leaving every view and
     * field untouched.
     */
    private void fillDetails(BaoDDetailReq request, BaodanDetailRsp response)
    {
        if (response == null)
            return;
        BaodanDetailRsp.Body body = response.getBody();
        if (body == null)
            return;
        BaodanDetailRsp.ApplyDetail applyDetail = body.getApplyDetail();
        if (applyDetail == null)
            return;

        this.applyDetail = applyDetail;

        productNameView.setText(applyDetail.getProName());
        policyNoView.setText(applyDetail.getPolicyNo());
        // The policy number is kept in a field as well as shown, because the paper-policy dialog
        // needs it later.
        policyNo = applyDetail.getPolicyNo();
        insuredView.setText(applyDetail.getInsuredName());
        flightNoView.setText(applyDetail.getFlightNo());
        departTimeView.setText(applyDetail.getDepartTime());
        planDepartTimeView.setText(applyDetail.getPlanDepartTime());
        premiumView.setText(applyDetail.getPrm());
        insuranceTimeView.setText(applyDetail.getInsuranceTime());
        periodView.setText(applyDetail.getPeriodDate());
    }

    public FlightPolicyDetailFragment()
    {
    }

    /**
     * Only the detail and paper-policy buttons register this fragment, so only their ids are
     * handled; other ids fall through.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.tv_taubao_qiangqing:
                Intent intent = new Intent(getActivity(), BdhyDesActivity.class);
                // The whole apply detail goes to the next screen under the "extraParamDetail" key,
                // so the receiver reads it with that key.
                intent.putExtra("extraParamDetail", applyDetail);
                ActivityUtils.startActivity(getActivity(), intent);
                break;
            case R.id.tv_suoquzhizhibaodan:
                // A new dialog is built on every click and replaces the previous reference.
                invoiceDialog = new InvoiceSendDialog(getActivity(), policyNo);
                invoiceDialog.show();
                break;
        }
    }

    InvoiceSendDialog invoiceDialog = null;
    OrderCancelDialog cancelDialog = null;
}
