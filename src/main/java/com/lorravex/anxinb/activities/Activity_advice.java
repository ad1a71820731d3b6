/*
 * Lets the user rate a case with stars and a short comment, then posts both to the server.
 * onCreate reads the report number the caller passed under "REGISTER_NO", caps the comment length,
 * extends the hint, and wires the back, publish and rating listeners. submitEvaluation builds the
 * request from registerNo, the star count and the comment text, and AdviceResultCallback handles
 * the reply.
 */
package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.EvaluationSubmitReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.RatingBarView;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_advice)
public class Activity_advice extends MyActivity {
    @FieldBinding(id = R.id.titleView, label = "标题")
    private TextView titleText;
    @FieldBinding(id = R.id.go_back, label = "返回")
    private TextView backButton;
    @FieldBinding(id = R.id.action2, label = "发表")
    private TextView publishButton;
    @FieldBinding(id = R.id.et_advice_content, label = "发表内容")
    EditText contentEdit;
    @FieldBinding(id = R.id.rating_bar, label = "评价评分")
    RatingBarView ratingBar;
    private String registerNo;//报案号

    // 评语字数限制
    final int maxLength = 50;
    final int minLength = 5;

    /**
     * Must run after contentEdit is bound. It installs a LengthFilter of maxLength, so typing or
     * pasting past 50 characters is cut off, and it adds the given text on a new line under the
     * layout's existing hint.
     */
    private void appendHint(String hint) {
        //设置最大长度 maxLength
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        contentEdit.setFilters(filters);

        StringBuilder hintSb = new StringBuilder(contentEdit.getHint());
        hintSb.append("\n").append(hint);
        contentEdit.setHint(hintSb.toString());
    }

    // 发表评价
    public void submitEvaluation() {
        EvaluationSubmitReq req = new EvaluationSubmitReq();
        EvaluationSubmitReq.Body body = new EvaluationSubmitReq.Body();
        body.setRegistno(registerNo);
        // The star count is sent as a string; for example, 4 stars becomes "4".
        body.setEvaluationScore(ratingBar.getStarCount() + "");
        // The comment is sent untrimmed and holds at most 50 characters because of the filter.
        body.setEvaluationInfo(contentEdit.getText().toString());
        req.setHead(new EvaluationSubmitReq.Head());
        req.setBody(body);
        RequestTask task = new RequestTask(this, ApiType.ASSESSMENT, req, new AdviceResultCallback(this));
        task.execute(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("评价");
        backButton.setOnClickListener(new BackClickListener(this));
        String hint = getString(R.string.pl_content_lenght_hint);
        appendHint(hint);

        // getExtras() is used directly, so the activity must be started with extras carrying
        // "REGISTER_NO", as Activity_dpj does.
        registerNo = getIntent().getExtras().getString("REGISTER_NO");//报案号

        // The action2 slot in the title bar is shown and relabelled as the publish button, and its
        // listener also receives the length hint text.
        publishButton.setVisibility(View.VISIBLE);
        publishButton.setText("发表");
        //发表评价
        publishButton.setOnClickListener(new SubmitClickListener(this, hint));

        ratingBar.setOnRatingListener(new StarRatingListener(this));
    }
}
