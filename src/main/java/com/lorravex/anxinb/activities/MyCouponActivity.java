/*
 * Shows the coupon page: onCreate sets the title and the back button, and each onResume sends a
 * MY_COUPON request with a freshly created head and body and shows a progress dialog. The response
 * goes to a MyCouponCallback holding this activity. The package-visible coupon views below are
 * never written in this class.
 */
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
@TypeBinding(layout = R.layout.activity_my_coupon)
public class MyCouponActivity extends MyActivity implements
		View.OnClickListener {

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleText;
	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backText;
	@FieldBinding(id = R.id.ll_coupon, label = "卡券")
	View couponLayout;
	@FieldBinding(id = R.id.tv_no_coupon, label = "暂无卡券")
	View noCouponText;
	@FieldBinding(id = R.id.tv_coupon_value, label = "面值")
	TextView valueText;
	@FieldBinding(id = R.id.tv_coupon_type, label = "类型")
	TextView typeText;
	@FieldBinding(id = R.id.tv_coupon_date, label = "有效期")
	TextView dateText;
	@FieldBinding(id = R.id.tv_coupon_pro_limit, label = "产品限制")
	TextView proLimitText;
	@FieldBinding(id = R.id.tv_coupon_plat_limit, label = "平台限制")
	TextView platLimitText;
	@FieldBinding(id = R.id.tv_coupon_status, label = "状态")
	TextView statusText;

	public final String couponTitle = "安心卡卷";

	/**
	 * Sends a MY_COUPON request; MyCouponCallback handles the response.
	 */
	private RequestTask requestCoupon(Object req) {
		// Only builds the task; nothing is sent until onResume calls execute on it.
		return new RequestTask(this, ApiType.MY_COUPON, req,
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
		// Head and Body are inner classes of MyCouponReq, so each is created through req as its
		// enclosing instance.
		req.setHead(req.new Head());
		req.setBody(req.new Body());
		requestCoupon(req).execute(true);
	}

}
