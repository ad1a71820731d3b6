/*
 * Shows one application's product name, risk code and number, all taken from the launching intent,
 * and sends a confirmation request for that number when the confirm button is pressed. appNo is
 * read from the "APP_NO" extra in onCreate and is what the request carries, so onCreate must run
 * before any click. TbqrResultCallback receives this activity and handles the reply.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.DaiQrReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * 投保确认: shows the application handed over by Activity_dqd and confirms it.
 */
@TypeBinding(layout = R.layout.activity_tbqr)
public class Activity_tbqr extends MyActivity implements View.OnClickListener {
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backButton;
    @FieldBinding(id = R.id.item_name, label = "产品名称")
    private TextView nameText;
    @FieldBinding(id = R.id.wdlp_bdh, label = "投保单号")
    private TextView appNoText;
    @FieldBinding(id = R.id.dqd_tbqr, label = "投保确认")
    private Button confirmButton;
    /**
     * Null when the intent has no "APP_NO" extra; the label then shows the prefix followed by
     * "null".
     */
    private String appNo;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dqd_tbqr:
                DaiQrReq req = new DaiQrReq();
                DaiQrReq.Body body = new DaiQrReq.Body();
                body.setAppNo(appNo);
                req.setHead(new DaiQrReq.Head());
                req.setBody(body);
                // The reply goes to TbqrResultCallback, and onClick returns right after starting
                // the task.
                new RequestTask(this, ApiType.DAI_QUEREN_GO, req, new TbqrResultCallback(this)).execute(true);
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appNo = getIntent().getStringExtra("APP_NO");
        // The label is the name followed by the risk code in full-width parentheses; for example,
        // name "A" and code "B" give "A（B）".
        nameText.setText(getIntent().getStringExtra("PRO_NAME") + "（" + getIntent().getStringExtra("RISK_CODE") + "）");
        appNoText.setText(getString(R.string.prefix_bdh) + appNo);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
}
