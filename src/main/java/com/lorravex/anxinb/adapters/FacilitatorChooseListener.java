package com.lorravex.anxinb.adapters;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.models.Facilitator;

class FacilitatorChooseListener implements View.OnClickListener {
	final FacilitatorAdapter adapter;
	final Facilitator facilitator;

	FacilitatorChooseListener(FacilitatorAdapter adapter,
			Facilitator facilitator) {
		this.adapter = adapter;
		this.facilitator = facilitator;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.getIntent().hasExtra("POLICY_NO")) {
			adapter.activity.submitReport(facilitator);
			return;
		}
		// The facilitator is put under the key "FACILITAOR" exactly as spelled and handed back to
		// the caller with result code 1; the chooser then closes.
		Intent intent = new Intent();
		intent.putExtra("FACILITAOR", facilitator);
		adapter.activity.setResult(1, intent);
		adapter.activity.finish();
	}
}
