/*
 * Records the tapped row as Activity_wdbd.lastPosition and counts consecutive taps on that same
 * row in repeatCount. WdbdListAdapter keeps the row open only while the count is even, so a second
 * tap closes it.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class WdbdExpandClickListener implements View.OnClickListener {
	final WdbdListAdapter adapter;
	final int position;

	WdbdExpandClickListener(final WdbdListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		if (position == adapter.activity.lastPosition
                && adapter.activity.lastPosition != -1) {
			adapter.activity.repeatCount++;
		} else {
			adapter.activity.repeatCount = 0;
		}
		adapter.activity.lastPosition = position;
		adapter.activity.policyAdapter.notifyDataSetChanged();
	}
}
