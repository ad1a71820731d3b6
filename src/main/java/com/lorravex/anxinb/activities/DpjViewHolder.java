/*
 * Holds the row views that DpjListAdapter looks up once per inflated item_dpj layout and caches as
 * the view tag.
 */
package com.lorravex.anxinb.activities;

import android.view.View;
import android.widget.TextView;

class DpjViewHolder {
	final DpjListAdapter adapter;
	public TextView titleView;
	public TextView typeView;
	public TextView timeView;
    public View divider;

	DpjViewHolder(final DpjListAdapter adapter) {
		this.adapter = adapter;
	}
}
