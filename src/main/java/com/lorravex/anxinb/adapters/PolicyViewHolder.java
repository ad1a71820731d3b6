/*
 * Only a field bag: the owning NoPaymentAdapter sets and reads the eight text views, and the
 * holder keeps a reference to it in a final field.
 */
package com.lorravex.anxinb.adapters;

import android.widget.TextView;

/**
 * Caches the item_ready_pay child views of one unpaid order row.
 */
class PolicyViewHolder {
	final NoPaymentAdapter adapter;
	public TextView insuredNameView;
	public TextView policyNoView;
	public TextView statusView;
	public TextView policyNameView;
	public TextView periodView;
	public TextView cancelView;
	public TextView detailView;
	public TextView applyView;

	PolicyViewHolder(NoPaymentAdapter adapter) {
		this.adapter = adapter;
	}
}
