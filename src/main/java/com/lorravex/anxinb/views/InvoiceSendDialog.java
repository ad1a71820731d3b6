/*
 * Dialog that collects a delivery address, postal code, receiver, phone number and two paper-copy
 * checkboxes for a policy, then sends them as an invoice-send request. onCreate builds the views,
 * a click on the submit button validates the required fields, builds the request and starts a
 * RequestTask. InvoiceSendCallback then handles the response and dismisses the dialog on success.
 */
package com.lorravex.anxinb.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorravex.anxinb.models.InvoiceSendReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.MessageUtils;
import com.md.apic.R;

public class InvoiceSendDialog extends Dialog implements View.OnClickListener {

    private TextView addressView;
    private TextView zipView;
    private TextView receiverView;
    private TextView phoneView;
    private CheckBox paperInvoiceCheckBox;
    private CheckBox paperPolicyCheckBox;
    private Button submitButton;
    /**
     * Set once in the constructor and copied into every request body.
     */
    private String policyNo;
    /**
     * Package-visible so InvoiceSendCallback can clear it when the response arrives.
     */
    RequestTask request;

    /**
     * Uses ApiType.REPORTE_INVOICESEND and passes this dialog to the callback, which later reads
     * its context and may dismiss it.
     */
    private RequestTask createSendRequest(InvoiceSendReq req)
    {

        return new RequestTask(getContext(), ApiType.REPORTE_INVOICESEND, req, new InvoiceSendCallback(this));

    }
    /**
     * Builds the request from the current field contents; a null text becomes an empty string
     * rather than failing.
     */
    private InvoiceSendReq buildRequest(){
        InvoiceSendReq req = new InvoiceSendReq();
        InvoiceSendReq.Body body = req.newBody();
        InvoiceSendReq.Head head = req.newHead();
        body.setPolicyNo(this.policyNo);
        body.setAddress(this.addressView.getText()==null?"":this.addressView.getText().toString());
        body.setZip(this.zipView.getText()==null?"":this.zipView.getText().toString());
        body.setReceiver(this.receiverView.getText()==null?"":this.receiverView.getText().toString());
        body.setLinkTel(this.phoneView.getText()==null?"":this.phoneView.getText().toString());
        // The invoice title is always sent empty.
        body.setInvoiceTitle("");
        // Each checkbox is sent as "1" when checked and "0" otherwise.
        body.setPaperPolicyFlag(paperPolicyCheckBox.isChecked()?"1":"0");
        body.setPaperInvoiceFlag(paperInvoiceCheckBox.isChecked()?"1":"0");
        req.setBody(body);
        req.setHead(head);
        return req;
    }

    /**
     * Called from onCreate, so the fields exist only after the dialog has been created; onClick
     * relies on this.
     */
    public void initViews()
    {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_invoice_send,null);
        setContentView(view);// 设置包含的布局
        addressView = (TextView)view.findViewById(R.id.tv_zzpz_pei_song_di_zhi);
        zipView = (TextView) view.findViewById(R.id.tv_zzpz_you_zheng_bian_ma);
        phoneView = (TextView) view.findViewById(R.id.tv_zzpz_phone_num);
        receiverView = (TextView) view.findViewById(R.id.tv_zzpz_shou_jian_ren_mingcheng);
        paperInvoiceCheckBox = (CheckBox)view.findViewById(R.id.cb_zzpz_fp);
        paperPolicyCheckBox = (CheckBox) view.findViewById(R.id.cb_zzpz_bd);
        submitButton = (Button) view.findViewById(R.id.btn_zzpz_tijiao);
        submitButton.setOnClickListener(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp= window.getAttributes();
        // The width is 80% of the screen: on a 1080-pixel-wide display that is 864 pixels, and the
        // height wraps the content.
        lp.width=(int)(getContext().getResources().getDisplayMetrics().widthPixels*0.8);
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_zzpz_tijiao:
                // Checks run in the order address, receiver, phone; the first empty one shows a
                // toast and stops the submit, and the postal code is optional.
                if (TextUtils.isEmpty(addressView.getText())){
                    MessageUtils.showToast(getContext(),"地址不能为空！");
                    break;
                } else if (TextUtils.isEmpty(receiverView.getText())){
                    MessageUtils.showToast(getContext(),"收件人不能为空！");
                    break;
                }else if (TextUtils.isEmpty(phoneView.getText())){
                    MessageUtils.showToast(getContext(),"电话不能为空！");
                    break;
                }
                // The task is kept in request until the callback clears it; the meaning of
                // execute's true argument is set by RequestTask.
                request = createSendRequest(buildRequest());
                request.execute(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Uses the myDialog style; the views are not built until onCreate.
     */
    public InvoiceSendDialog(Activity activity, String policyNo) {
        super(activity, R.style.myDialog);
        this.policyNo = policyNo;
    }
}
