/*
 * Carries one row's policy number, insured name and card number as the POLICY_NO, INSURED_NAME and
 * CARD_NO extras. The detail screen is started from the adapter's Activity_wdbd through
 * ActivityUtils.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.models.Policy;
import com.lorravex.anxinb.utils.ActivityUtils;

/**
 * Opens PolicyDetailActivity for this row's policy.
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
		Intent intent = new Intent(adapter.activity, PolicyDetailActivity.class);
		intent.putExtra("POLICY_NO", policy.getPolicyNo());
		intent.putExtra("INSURED_NAME", policy.getInsuredName());
		intent.putExtra("CARD_NO", policy.getCardNo());
		ActivityUtils.startActivity(adapter.activity, intent);
	}
}
