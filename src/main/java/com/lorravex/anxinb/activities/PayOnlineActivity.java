/*
 * Collects payment for one order. The order number, amount and risk code arrive as intent extras,
 * the amount is shown with a yuan sign, and a radio group picks the pay type. The pay button leads
 * to submitPayRequest, which sends the order number, amount and payMode to the DAI_QUEREN_GO_PAY
 * API; startPayment routes a PayConfig by payMode to UnionPay (1), payByOther (2) or WeChat (3).
 * Results come back through onActivityResult, keyed by pay_result, or through onNewIntent, keyed
 * by PAY_TIP and PAY_STAUS, and both end in showResultDialog, where status 0 means success. The
 * back button and the Back key lead to a confirm-to-abandon dialog through separate listener
 * classes that receive this activity.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.PayConfig;
import com.common.PayResponse;
import com.common.weixin.simcpux.PayViewItf;
import com.common.yinlian.UpPayAction;
import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.PayReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.TipDialog;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_pay_online)
public class PayOnlineActivity extends MyActivity implements PayViewItf
{

    /**
     * Package-private, so other classes in this package can change it. It starts at 2, which
     * payByMode maps to payByOther, and its number is also what submitPayRequest sends as the pay
     * mode.
     */
    int payMode = 2;

    @FieldBinding(id = R.id.go_back, label = "标题")
    private TextView backButton;
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;
    @FieldBinding(id = R.id.txt_pay_product_name, label = "险种名称")
    private TextView productNameText;
    @FieldBinding(id = R.id.txt_pay_money, label = "支付保费")
    private TextView moneyText;
    @FieldBinding(id = R.id.rg_pay_types, label = "付款方式")
    private RadioGroup payTypeGroup;
    @FieldBinding(id = R.id.btn_go_pay_online, label = "付款")
    private TextView payButton;
    private String orderNo;
    private String payMoney;
    private String riskCode;

    private void payByWeChat(PayConfig payConfig)
    {
		new PayWeixinCheckCallback(this, this, this).pay(payConfig);
    }

    private void payByUnionPay(PayConfig payConfig)
    {
        payConfig.setModel("00");
        payConfig.setType(1);
        new UpPayAction(this).pay(payConfig);
    }

    private void payByOther(PayConfig payConfig)
    {
    }

    /**
     * Values other than 1, 2 and 3 fall to the default branch and start no payment.
     */
    private void payByMode(PayConfig payConfig)
    {
        switch (payMode)
        {
            case 1:
                payByUnionPay(payConfig);
                break;
            case 2:
                payByOther(payConfig);
                break;
            case 3:
                payByWeChat(payConfig);
                break;
            default:
                break;
        }
    }

    final void startPayment(PayConfig payConfig)
    {
        payByMode(payConfig);
    }

    private void initData()
    {
        orderNo = getIntent().getExtras().getString("ORDER_NO");
        payMoney = getIntent().getExtras().getString("PAY_MONEY");
        riskCode = getIntent().getExtras().getString("RISK_CODE");
        productNameText.setText(riskCode);
        // A PAY_MONEY of "128.00" shows as "¥128.00"; the amount string is not reformatted.
        moneyText.setText("¥" + payMoney);
        payTypeGroup.setOnCheckedChangeListener(new PayOnlineCheckedChangeListener(this));
        // The checked-change listener is attached on the line before, so this initial click
        // reaches it just like a user's choice.
        findViewById(R.id.wei_chat_pay).performClick();
        payButton.setOnClickListener(new PayOnlineSubmitListener(this));
    }

    final void submitPayRequest()
    {
        PayReq req = new PayReq();
        PayReq.Body body = new PayReq.Body();
        body.setMoney(payMoney);
        body.setOrderNo(orderNo);
        // The int is sent as text, so payMode 3 goes out as "3".
        body.setPayMode(payMode + "");
        req.setBody(body);
        PayReq.Head head = new PayReq.Head();
        req.setHead(head);
        new RequestTask(this, ApiType.DAI_QUEREN_GO_PAY, req,
                new PayResultCallback(this)).execute(true);
    }

    final void showCancelDialog()
    {
        TipDialog cancelDialog = new TipDialog(this, "确定要放弃付款？", "取消", "确定");
        cancelDialog.setOnTipClickListener(new PayOnlineCloseListener(this));
        cancelDialog.show();
    }

    void showMessageDialog(String message)
    {
        TipDialog messageDialog = new TipDialog(this, message, null, "确定");
        messageDialog.setOnTipClickListener(new PayOnlineNoopDialogListener(this));
        messageDialog.show();
    }

    /**
     * Status 0 gets the success icon and two buttons; any other status gets a single confirm
     * button. The listener receives the status so it can tell the two cases apart.
     */
    private void showResultDialog(String showMessage, int paystatus)
    {
        TipDialog messageDialog;
        if (paystatus == 0)
        {
            messageDialog = new TipDialog(this, showMessage, "返回首页", "查看保单");
            messageDialog.setTipIcon(R.drawable.pic_pay_successfully);
        }
        else
        {
            messageDialog = new TipDialog(this, showMessage, null, "确定");
        }
        messageDialog.setOnTipClickListener(new PayOnlinePolicyDialogListener(this, paystatus));
        messageDialog.show();
    }

    @Override
    public void startPaying()
    {
    }

    @Override
    public void stopPayAndResponse(PayResponse payResponse)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleView.setText("支付");
        backButton.setOnClickListener(new PayOnlineClickListener(this));
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first Back press opens the cancel dialog; returning false leaves the event
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            showCancelDialog();
        }
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result that comes back with no intent is treated as a failed payment.
        if (data == null)
        {
            showResultDialog("  " + "提示" + "\n" + "支付失败！", 1);
        }
        else
        {
            // A blank value or "fail" (in any case) shows the failure dialog and "success" shows
            // the success dialog; any other pay_result shows no dialog.
            String payResult = data.getExtras().getString("pay_result");
            if (CommonUtils.isBlank(payResult))
            {
                showResultDialog("  " + "提示" + "\n" + "支付失败！", 1);
            }
            else if (payResult.equalsIgnoreCase("success"))
            {
                showResultDialog("支付成功！", 0);
            }
            else if (payResult.equalsIgnoreCase("fail"))
            {
                showResultDialog("  " + "提示" + "\n" + "支付失败！", 1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // An intent without extras shows no dialog.
        if (intent.getExtras() != null)
        {
            // A missing PAY_STAUS counts as failure (status 1); only a real 0 shows success.
            showResultDialog(intent.getExtras().getString("PAY_TIP"), intent
                    .getExtras().getInt("PAY_STAUS", 1));
        }
    }
}
