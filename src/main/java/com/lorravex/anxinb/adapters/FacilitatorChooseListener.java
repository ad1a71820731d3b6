package com.lorravex.anxinb.adapters;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.models.Facilitator;
import com.lorravex.anxinb.utils.ActivityUtils;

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
		// The facilitator is put under the key "FACILITAOR" exactly as spelled, and the adapter's
		// activity is started with request code 1.
		Intent intent = new Intent();
		intent.putExtra("FACILITAOR", facilitator);
		ActivityUtils.startActivityForResult(adapter.activity, 1, intent);
	}
}
