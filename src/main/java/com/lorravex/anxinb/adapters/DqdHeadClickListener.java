/*
 * Created per header with that row's position, so a click reports the position the row had when
 * the listener was attached.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;

class DqdHeadClickListener implements View.OnClickListener {
	final DqdListAdapter adapter;
	final int position;

	DqdHeadClickListener(DqdListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// callback must be set before any click; the flag is true when expandMode is even.
		adapter.callback.onItemStateChanged(position, adapter.expandMode % 2 != 1);
	}
}
