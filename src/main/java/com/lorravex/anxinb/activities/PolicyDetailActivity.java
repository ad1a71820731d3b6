/*
 * Loads and shows the details of either a paid policy or an unpaid order. onCreate binds the back
 * and retry taps, copies the intent extras into fields, then sends a GET_POLICY_DETAIL request
 * through requestDetail; its PolicyDetailResultCallback receives this activity and the request.
 * showLoading, showContent and showDetailFragment are package-visible for that result handling.
 * showDetailFragment creates the detail fragment once, chosen by PolicyTypeUtils.getDetailType,
 * and passes it each request and response. onClick also handles the service phone dialog, the
 * claim form, order cancellation and PayOnlineActivity, and a successful cancel returns to the
 * awaiting-payment tab of MyPolicyActivity.
 */
package com.lorravex.anxinb.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.business.policy.PolicyTypeUtils;
import com.lorravex.anxinb.fragments.FlightChangeDetailFragment;
import com.lorravex.anxinb.fragments.FlightPolicyDetailFragment;
import com.lorravex.anxinb.fragments.InternetPolicyDetailFragment;
import com.lorravex.anxinb.models.AddRisk;
import com.lorravex.anxinb.models.BaoDDetailReq;
import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.models.OrderCancelRsp;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.InvoiceSendDialog;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;

import java.util.List;

@TypeBinding(layout = R.layout.activity_policy_detail)
public class PolicyDetailActivity extends MyActivity implements View.OnClickListener, CancelOrderSuccessListener {

    // 页面元素
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backButton;
    @FieldBinding(id = R.id.fl_refresh_data, label = "")
    private FrameLayout refreshLayout;
    @FieldBinding(id = R.id.container, label = "container")
    private LinearLayout contentLayout;

    /**
     * Created on the first showDetailFragment call and reused afterwards, so the first response's
     * type fixes its class.
     */
    MyFragment detailFragment;

    // 客户服务电话
    TipDialog serviceDialog = null;
    /**
     * 保单是否已经支付成功标识 0:保单信息详情 1:订单信息详情
     */
    public int policyHasPay = 0;
    /**
     * 订单类型 P:保单 A:订单
     */
    public String orderType = "";
    /**
     * getStringExtra returns null for a missing extra, so after readIntent these fields can be
     * null instead of empty. The checks in onClick use TextUtils.isEmpty, which treats null and
     * empty alike.
     */
    public String orderNo = "";
    public String policyNo = "";
    public String insuredName = "";
    public String cardNo = "";
    public String money = "";
    public String appNo = "";
    public String canSelfClaim = "";
    private String cardType = "";
    private String email = "";
    private String tel = "";
    /**
     * 险种代码
     */
    String riskCode = "";

    /**
     * Same reuse rule as serviceDialog: a new cancel dialog is built only when none is showing.
     */
    OrderCancelDialog cancelDialog = null;
    /**
     * Holds the most recent task built by requestDetail.
     */
    RequestTask requestTask;

    InvoiceSendDialog loadingDialog = null;

    // Data Request Methods

    private BaoDDetailReq buildDetailRequest() {
        BaoDDetailReq req = new BaoDDetailReq();
        BaoDDetailReq.Body body = new BaoDDetailReq.Body();

        // Besides building the request, this sets the title and orderType. For example,
        // policyHasPay 1 sends appNo with type "A" under the order title; any other value sends
        // policyNo with type "P".
        if (1 == policyHasPay) {
            body.setPolicyNo(appNo);
            titleView.setText("订单详细信息");
            orderType = "A";
        } else {
            body.setPolicyNo(policyNo);
            titleView.setText("保单详细信息");
            orderType = "P";
        }
        body.setType(orderType);
        body.setCardNo(cardNo);
        body.setInsuredName(insuredName);
        BaoDDetailReq.Head head = new BaoDDetailReq.Head();
        req.setBody(body);
        req.setHead(head);
        return req;
    }

    final void showDetailFragment(String type, BaoDDetailReq request, BaodanDetailRsp response) {
        FragmentTransaction transaction = mFragmentManager
                .beginTransaction();
        if (detailFragment == null) {
            // getDetailType "1" picks the internet policy view, "2" the flight change view and "3"
            // the flight policy view; any other result falls back to the internet policy view.
            if ("1".equals(PolicyTypeUtils.getDetailType(type))) {
                detailFragment = new InternetPolicyDetailFragment();
            } else if ("2".equals(PolicyTypeUtils.getDetailType(type))) {
                detailFragment = new FlightChangeDetailFragment();
            } else if ("3".equals(PolicyTypeUtils.getDetailType(type))) {
                detailFragment = new FlightPolicyDetailFragment();
            } else {
                detailFragment = new InternetPolicyDetailFragment();//默认
            }
            transaction.add(R.id.container, detailFragment);
        } else {
            // Detach and attach rebuild the reused fragment's view, so it shows the new data.
            transaction.detach(detailFragment).attach(detailFragment);
            transaction.show(detailFragment);
        }
        // Every fragment chosen above must implement PolicyDetailLoadListener, or this cast throws
        // ClassCastException. The data is handed over before the transaction commits.
        PolicyDetailLoadListener loadListener = (PolicyDetailLoadListener) detailFragment;
        loadListener.onDetailLoaded(request, response);
        transaction.commit();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
    }

    private void readIntent() {
        orderNo = getIntent().getStringExtra("ORDER_NO");
        policyNo = getIntent().getStringExtra("POLICY_NO");
        appNo = getIntent().getStringExtra("APPNO");
        policyHasPay = getIntent().getIntExtra("POLICY_HAS_PAY",
                0);// 保单是否已经支付成功标识
        insuredName = getIntent().getStringExtra(
                "INSURED_NAME");
        cardNo = getIntent().getStringExtra("CARD_NO");
        money = getIntent()
                .getStringExtra("MONEY");
        canSelfClaim = getIntent().getStringExtra(
                "CANSELFCLAIM");
        cardType = getIntent().getStringExtra(
                "CARD_TYPE");// 证件类型
        email = getIntent().getStringExtra("EMAIL");// 联系邮箱
        tel = getIntent().getStringExtra("TEL");// 联系电话
    }

    /**
     * 创建追加险种名称
     */
    @SuppressLint("NewApi")
    private TextView createRiskNameView() {
        // Inflating with a null parent returns the layout's root view, which the cast expects to
        // be a TextView.
        return (TextView) View.inflate(this,
                R.layout.item_add_risk_name, null);
    }

    /**
     * 创建追加险种金额
     */
    private TextView createRiskAmountView() {
        TextView addRiskView = new TextView(this);
        // A height of 0 means the view's share of the column's height comes only from the weight
        // that addRiskViews assigns.
        LinearLayout.LayoutParams addRiskParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        addRiskParams.gravity = Gravity.CENTER;
        addRiskView.setGravity(Gravity.CENTER);
        addRiskView.setTextSize(16);
        addRiskView.setLayoutParams(addRiskParams);
        addRiskView.setBackgroundResource(R.drawable.bg_border_line_right);
        return addRiskView;
    }

    /**
     * 显示刷新布局并隐藏内容
     */
    final void showLoading() {
        // Each visibility is set only when it differs, so repeated calls change nothing.
        if (refreshLayout.getVisibility() != View.VISIBLE)
            refreshLayout.setVisibility(View.VISIBLE);
        if (contentLayout.getVisibility() != View.GONE)
            contentLayout.setVisibility(View.GONE);
    }

    final void showContent() {
        if (refreshLayout.getVisibility() != View.GONE)
            refreshLayout.setVisibility(View.GONE);
        if (contentLayout.getVisibility() != View.VISIBLE)
            contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null for a null request without building a task. The callers in this class chain
     * execute onto the result and pass buildDetailRequest, which never returns null. The task is
     * built here but not started.
     */
    public RequestTask requestDetail(Object request) {
        if (request == null)
            return null;
        // 获取保单中
        requestTask = new RequestTask(this, ApiType.GET_POLICY_DETAIL,
                request, new PolicyDetailResultCallback(this, request));
        return requestTask;
    }

    /**
     * Adds one name row per risk, but only one amount view per run of consecutive risks that share
     * a riskType, weighted by the run's length so it spans those name rows. Types [1, 1, 2] give
     * three names, one amount view of weight 2 and one of weight 1. Types [1, 2, 1] give three
     * amount views of weight 1, because only neighbours are merged.
     */
    public void addRiskViews(Context context, List<AddRisk> addRiskList,
                             ViewGroup riskNameLayout, LinearLayout riskAmountGroup) {
        // 追加险种的 动态VERTICAL LinearLayout
        int riskType = -1;
        int riskCount = 0;
        TextView riskNameText = null;
        TextView riskAmountText = null;
        for (AddRisk risk : addRiskList) {
            // 添加名称
            riskNameText = createRiskNameView();
            riskNameText.setText(risk.getRiskName());
            riskNameLayout.addView(riskNameText);
            // 添加金额
            if (riskType == -1 || riskType != risk.getRiskType()) {
                riskType = risk.getRiskType();
                riskAmountText = createRiskAmountView();
                riskAmountText.setText(risk.getRiskAmt());
                riskAmountGroup.addView(riskAmountText);
                // Resetting the count here lets the increment below give the new view a weight of
                // 1.
                riskCount = 0;

            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) riskAmountText
                    .getLayoutParams();
            // The pre-increment keeps the weight equal to the number of risks in the current run
            // so far.
            layoutParams.weight = (++riskCount);
        }
    }

    @Override
    public void onCancelOrderSucceeded(OrderCancelRsp orderCancelRsp) {
        // 切换到待支付订单页面
        Intent intent = new Intent(this, MyPolicyActivity.class);
        // POLICY_FLAG "1" makes MyPolicyActivity open on its awaiting-payment tab;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MyPolicyActivity in the
        // task.
        intent.putExtra("POLICY_FLAG", "1");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.openActivity(this, intent);
        ActivityUtils.closeActivity(this);
    }

    // click Methods
    @Override
    public void onClick(View button) {
        Intent intent;
        switch (button.getId()) {
            case R.id.go_back:
                ActivityUtils.closeActivity(this);
                break;
            case R.id.fl_refresh_data:
                // Retry rebuilds the request from the current fields, so it also resets the title
                // and orderType.
                requestDetail(buildDetailRequest()).execute(true);
                break;
            case R.id.tv_suoquzhizhibaodan:
                // 客服电话提示
                if (serviceDialog == null || !serviceDialog.isShowing()) {
                    serviceDialog = new TipDialog(PolicyDetailActivity.this,
                            "400-000-0000");
                    serviceDialog.setOnTipClickListener(new PolicyDetailCallListener(this));
                    serviceDialog.show();
                }
                break;
            case R.id.tv_shenqinglipei:
                // 跳转到申请理赔录入页面
                if (TextUtils.isEmpty(policyNo) || TextUtils.isEmpty(insuredName)
                        || TextUtils.isEmpty(cardType) || TextUtils.isEmpty(cardNo)
                        || TextUtils.isEmpty(tel)) {
                    // A claim needs the policy number, insured name, card type, card number and
                    // phone; if any is empty, the tap is ignored without a message.
                    return;
                }
                intent = new Intent(PolicyDetailActivity.this,
                        ActivityWriteBaoAnInfomation.class);
                intent.putExtra("POLICY_NO", policyNo);
                intent.putExtra("INSURED_NAME",
                        insuredName);
                intent.putExtra("CARD_TYPE", cardType);
                intent.putExtra("CARD_NO", cardNo);
                intent.putExtra("TEL", tel);
                intent.putExtra("EMAIL", email == null ? "" : email);
                ActivityUtils.openActivity(this, intent);
                break;
            case R.id.tv_quxiaobaodan:
                // Unlike the other actions, a missing order number here tells the user with a
                // toast before returning.
                if (TextUtils.isEmpty(orderNo)) {
                    MessageUtils.showToast(this, "订单号为空，请联系客服解决！");
                    return;
                }
                if (cancelDialog == null || !cancelDialog.isShowing()) {
                    cancelDialog = new OrderCancelDialog(PolicyDetailActivity.this, orderNo);
                    cancelDialog.setSuccessListener(this);
                    cancelDialog.show();
                }
                break;
            case R.id.tv_zhifu:
                // Order number, amount and riskCode must all be non-empty, or the tap is silently
                // ignored. They become the ORDER_NO, PAY_MONEY and RISK_CODE extras that
                // PayOnlineActivity reads.
                if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(money)
                        || TextUtils.isEmpty(riskCode))
                    return;
                intent = new Intent(PolicyDetailActivity.this, PayOnlineActivity.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("PAY_MONEY",
                        money);
                intent.putExtra("RISK_CODE",
                        riskCode);
                ActivityUtils.openActivity(this, intent);
                break;
            default:
                break;
        }
    }

    // on Create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListeners();
        // readIntent must run before buildDetailRequest, which reads policyHasPay, appNo,
        // policyNo, cardNo and insuredName.
        readIntent();
        // The fl_refresh_data tap repeats this same request call.
        requestDetail(buildDetailRequest()).execute(true);
    }

}
