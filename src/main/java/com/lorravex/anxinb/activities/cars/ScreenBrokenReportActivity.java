/*
 * Broken-screen claim screen that lists the user's policies and waits for a location fix. onCreate
 * sets the title, builds the loading dialog and the policy list adapter, and sends the policy list
 * request. It then registers a receiver for the Baidu location broadcast, shows the dialog and
 * asks the app to start locating. The policy reply goes to PolicyResponseHandler and the location
 * to ScreenBrokenReportLocationReceiver, which is unregistered in onDestroy.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.adapters.PolicyAdapter;
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.models.MyPolicyListReq;
import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.utils.ApiType;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.lorravex.anxinb.views.LoadingDialog;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报案
 */
@TypeBinding(layout = R.layout.activity_screen_broken_report)
public class ScreenBrokenReportActivity extends MyActivity {

	@FieldBinding(id = R.id.go_back, label = "返回")
	private TextView backButton;

	@FieldBinding(id = R.id.titleView, label = "标题")
	private TextView titleView;

	@FieldBinding(id = R.id.list_risks_ba, label = "报案列表")
	private ListView reportList;

	PolicyAdapter adapter;
	LoadingDialog loadingDialog;

	MyLocation location;
	private ScreenBrokenReportLocationReceiver locationReceiver;

	List<Policy> policies = new ArrayList<Policy>();

	private void initViews() {
		loadingDialog = new LoadingDialog(this);
		// Neither the back key nor an outside tap closes the dialog, so it stays open until code
		// dismisses it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("定位中");

		adapter = new PolicyAdapter(this);
		// The adapter gets the policies list object that the rest of the class holds.
		adapter.setItems(policies);
		reportList.setAdapter(adapter);

		requestPolicyList();
	}

	private void requestPolicyList() {
		MyPolicyListReq req = new MyPolicyListReq();
		req.setHead(new MyPolicyListReq.Head());
		MyPolicyListReq.Body body = new MyPolicyListReq.Body();
		body.setProNo("080006");
		req.setBody(body);
		new RequestTask(this, ApiType.GET_POLICY_LIST, req, new PolicyResponseHandler(this)).execute(true);
	}

	private void registerLocationReceiver() {
		locationReceiver = new ScreenBrokenReportLocationReceiver(this);

		IntentFilter intentFilter = new IntentFilter();
		// SYSTEM_HIGH_PRIORITY ranks this receiver first among ordered-broadcast receivers with
		// lower priorities.
		intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

		intentFilter.addAction("Intent.Action.BaiDu.Sdk.Location");
		registerReceiver(locationReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleView.setText("报案");
		backButton.setOnClickListener(new ScreenBrokenReportBackClickListener(this));

		initViews();
		// The receiver is registered before startLocation, so a fix delivered right away is not
		// missed.
		registerLocationReceiver();
		loadingDialog.show();
		app.startLocation();

	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws for a receiver that was never registered, hence the null
		// check.
		if (locationReceiver != null) {
			unregisterReceiver(locationReceiver);
		}
		super.onDestroy();
	}
}
