/*
 * Feedback form: submitFeedback validates the content and a phone-or-email contact, then posts a
 * YjfkReq through RequestTask, with YijianFeedbackCallback receiving the reply. onCreate sets the
 * title and attaches the back and submit listeners.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.YjfkReq;
import com.lorravex.anxinb.models.YjfkReq.Body;
import com.lorravex.anxinb.models.YjfkReq.Head;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.utils.Validator;
import com.lorravex.anxinb.views.ClearEditText;
import com.md.apic.R;

/**
 * 意见反馈页面
 */
@TypeBinding(layout = R.layout.activity_yijian_fankui)
public class YijianFankuiActivity extends MyActivity {

    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleView;

    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView goBackView;

    @FieldBinding(id = R.id.yjfk_mail, label = "邮箱")
    private ClearEditText emailInput;

    @FieldBinding(id = R.id.yjfk_jtyj, label = "详情")
    private ClearEditText contentInput;

    @FieldBinding(id = R.id.btn_yjfk_submit, label = "提交")
    private Button submitButton;

    /**
     * 提交意见反馈
     */
    final void submitFeedback() {

        // The trimmed values are used for the checks and as the contact; the content sent in the
        // body is read again from the input without trimming.
        String content = contentInput.getText().toString().trim();

        String contact = emailInput.getText().toString().trim();

        // The checks run in order and stop at the first failure: empty content, then empty
        // contact, then a contact that is neither a valid phone nor a valid email. Each failure
        // shows its own toast and sends nothing.
        if (CommonUtils.isBlank(content)) {
            MessageUtils.showToast(YijianFankuiActivity.this, "意见内容不能为空！");
        } else if (CommonUtils.isBlank(contact)) {
            MessageUtils.showToast(YijianFankuiActivity.this, getString(R.string.phone_or_email_null));
        } else if (!(Validator.isValidPhone(contact) || Validator.isValidEmail(contact))) {
            MessageUtils.showToast(YijianFankuiActivity.this, getString(R.string.phone_or_email_error));
        } else {

            YjfkReq yjfkReq = new YjfkReq();
            yjfkReq.setHead(new Head());

            Body body = new Body();
            // The username is attached only when a non-blank token shows the user is logged in;
            // otherwise the feedback is sent without it.
            if (!CommonUtils.isBlank(app.getToken())) {
                body.setUsername(app.getUserCode());
            }
            body.setContent(contentInput.getText().toString());
            body.setLinkTel(contact);
            yjfkReq.setBody(body);
            // The request goes to the POST_YJ API with a new YijianFeedbackCallback bound to this
            // activity.
            new RequestTask(YijianFankuiActivity.this, ApiType.POST_YJ, yjfkReq, new YijianFeedbackCallback(this)).execute(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("意见反馈");
        goBackView.setOnClickListener(new YijianFinishListener(this));
        submitButton.setOnClickListener(new YijianSubmitListener(this));
    }
}
