package com.lorravex.anxinb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.models.MyCouponReq;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

/**
 * 安心卡卷
 */
@TypeBinding(priority = R.layout.activity_my_coupon)
public class MyCouponActivity extends MyActivity implements
		View.OnClickListener {

	@FieldBinding(order = R.id.titleView, label = "标题")
	private TextView titleText;
	@FieldBinding(order = R.id.go_back, label = "返回")
	private TextView backText;

	public final String couponTitle = "安心卡卷";

	/**
	 * Sends an ASSESSMENT request; MyCouponCallback handles the response.
	 */
	private RequestTask requestAssessment(Object req) {
		return new RequestTask(this, ApiType.ASSESSMENT, req,
				new MyCouponCallback(this));
	}

	private void bindListeners() {
		backText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.go_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText("安心卡卷");
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends a MyCouponReq on every resume, each time with showDialog set to true.
		MyCouponReq req = new MyCouponReq();
		req.setHead(req.new Head());
		req.setBody(req.new Body());
		requestAssessment(req).execute(true);
	}

}
