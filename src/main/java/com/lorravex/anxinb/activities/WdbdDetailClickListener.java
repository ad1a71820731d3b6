package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * Opens Activity_bd_detail for this row's policy, sending the product number as RISK_CODE.
 */
class WdbdDetailClickListener implements View.OnClickListener {
	final WdbdListAdapter adapter;
    final Policy policy;

	WdbdDetailClickListener(final WdbdListAdapter adapter, final Policy policy) {
		this.adapter = adapter;
        this.policy = policy;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent(adapter.activity, Activity_bd_detail.class);
		intent.putExtra("POLICY_NO", policy.getPolicyNo());
		intent.putExtra("RISK_CODE", policy.getProNo());
		ActivityUtils.startActivity(adapter.activity, intent);
	}
}
