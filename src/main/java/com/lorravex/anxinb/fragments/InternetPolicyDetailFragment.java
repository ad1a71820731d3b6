/*
 * Shows the detail page of a policy bought online, inside PolicyDetailActivity. The activity
 * delivers the loaded data through onDetailLoaded before the view is built. onCreateView sets
 * button visibility from the activity's payment and self-claim flags and routes every button click
 * to the activity. onActivityCreated fills the product, dates, applicant and insured fields, and
 * asks the activity to add one row per additional risk.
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
import com.lorravex.anxinb.codes.CodeTables;
import com.lorravex.anxinb.models.BaoDDetailReq;
import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * 网络投保的保单详情
 */
@TypeBinding(layout = R.layout.fragment_wangluozhanghu_policydetails)
public class InternetPolicyDetailFragment extends MyFragment implements PolicyDetailLoadListener {

    @FieldBinding(id = R.id.tv_pro_name, label = "产品名称")
    private TextView productNameView;
    @FieldBinding(id = R.id.tv_baozhangqixian, label = "")
    private TextView coveragePeriodView;
    @FieldBinding(id = R.id.tv_shengxiaoriqi_date, label = "")
    private TextView startDateView;
    @FieldBinding(id = R.id.tv_jieshuriqi_date, label = "")
    private TextView endDateView;

    @FieldBinding(id = R.id.ll_add_risk_names, label = "")
    private LinearLayout riskContainer;
    @FieldBinding(id = R.id.tv_money, label = "")
    private LinearLayout moneyContainer;

    @FieldBinding(id = R.id.tv_taobaoren_indentification_type, label = "")
    private TextView idTypeView;
    @FieldBinding(id = R.id.tv_toubaoren_cellphone_no, label = "")
    private TextView phoneView;
    @FieldBinding(id = R.id.tv_taubaorenname, label = "")
    private TextView nameView;
    @FieldBinding(id = R.id.tv_toubaoren_indentification_no, label = "")
    private TextView idNumberView;
    @FieldBinding(id = R.id.tv_taobaoren_birthday, label = "")
    private TextView birthdayView;
    @FieldBinding(id = R.id.tv_toubaoren_email, label = "")
    private TextView emailView;

    @FieldBinding(id = R.id.tv_beibaoxianren, label = "")
    private TextView insuredView;

    @FieldBinding(id = R.id.tv_shenqinglipei, label = "")
    private TextView claimButton;
    @FieldBinding(id = R.id.tv_quxiaobaodan, label = "")
    private TextView cancelButton;
    @FieldBinding(id = R.id.tv_suoquzhizhibaodan, label = "")
    private TextView paperPolicyButton;
    @FieldBinding(id = R.id.tv_zhifu, label = "")
    private TextView payButton;

    /**
     * Set only by onDetailLoaded; if they are still null in onActivityCreated, the page stays
     * unfilled.
     */
    private BaodanDetailRsp response;
    private BaoDDetailReq request;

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
        fillDetails(request, response);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The bound button fields are used right after this call, so they must be set by
        // super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //根据保单状态 确定显示哪些按钮
        updateButtonsByState(((PolicyDetailActivity) getActivity()).policyHasPay);
        //根据参数 确定是否可自主理赔 显示理赔按钮
        updateClaimButton(((PolicyDetailActivity) getActivity()).canSelfClaim);

        setupClickListeners();

        return view;
    }

    //订单状态的按钮
    private void updateButtonsByState(int state)
    {
        // A state of 1 hides only the paper-policy button. Any other state hides cancel and pay.
        // The claim button is left to updateClaimButton.
        if (state == 1) {
            paperPolicyButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
        }
    }

    //理赔按钮
    private void updateClaimButton(String canSelfClaim)
    {
        // Empty or "0" hides the claim button and "1" shows it; other values keep its layout
        // visibility.
        if (TextUtils.isEmpty(canSelfClaim))
            claimButton.setVisibility(View.GONE);
        else if (canSelfClaim.equals("0"))
            claimButton.setVisibility(View.GONE);
        else if (canSelfClaim.equals("1"))
            claimButton.setVisibility(View.VISIBLE);
    }

    private void setupClickListeners()
    {
        // All four buttons use the host activity as handler, so it must implement
        // View.OnClickListener.
        paperPolicyButton.setOnClickListener((PolicyDetailActivity) getActivity());
        cancelButton.setOnClickListener((PolicyDetailActivity) getActivity());
        claimButton.setOnClickListener((PolicyDetailActivity) getActivity());
        payButton.setOnClickListener((PolicyDetailActivity) getActivity());
    }

    private void fillDetails(BaoDDetailReq request, BaodanDetailRsp response)
    {
        // A null response, body or apply detail ends the fill, leaving every view as laid out.
        if (response == null)
            return;
        BaodanDetailRsp.Body body = response.getBody();
        if (body == null)
            return;
        BaodanDetailRsp.ApplyDetail applyDetail = body.getApplyDetail();
        if (applyDetail == null)
            return;

        productNameView.setText(applyDetail.getProName());
        coveragePeriodView.setText(applyDetail.getDuration());
        startDateView.setText(applyDetail.getInsuranceBegin());
        endDateView.setText(applyDetail.getInsuraceEnd());

        // A blank insured name shows "本人".
        insuredView.setText((CommonUtils.isBlank(applyDetail.getInsuredName())) ? "本人" : applyDetail.getInsuredName());

        BaodanDetailRsp.ApplicantInfo applicantInfo = applyDetail.getApplicantInfo();
        // Applicant rows are filled only when applicant info exists; otherwise they keep their
        // layout text.
        if (applicantInfo != null) {
            birthdayView.setText(applicantInfo.getBirthday());
            emailView.setText(applicantInfo.getEmail());
            idNumberView.setText(applicantInfo.getCardNo());
            idTypeView.setText(applicantInfo.getCardType());
            nameView.setText(applicantInfo.getApplicantName());
            phoneView.setText(applicantInfo.getMobile());
        }

        BaodanDetailRsp.InsuredInfo insuredInfo = applyDetail.getInsuredInfo();
        // When insured info exists, its relation code is looked up in CodeTables and that name
        // replaces the insured text set above.
        if (insuredInfo != null) {
            String relationId = insuredInfo.getRelation();
            String relationChinese = CodeTables.RelationLookup.nameOf(relationId);
            insuredView.setText(relationChinese);
        }

        //多个险种
        if (applyDetail != null
            && applyDetail.getAddRisk() != null) {
            ((PolicyDetailActivity) getActivity()).addRiskViews(getActivity(),
                    applyDetail.getAddRisk(), riskContainer, moneyContainer);
        }
    }
}
