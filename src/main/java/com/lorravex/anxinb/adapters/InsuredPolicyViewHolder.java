/*
 * Holds one insured-person row's text, image and container views along with the owning adapter; it
 * has no behaviour, so all binding lives in the adapter.
 */
package com.lorravex.anxinb.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ListItem的ViewHolder，方便使用Android的ViewHolder Hold
 */
class InsuredPolicyViewHolder {
	/**
	 * Views are filled once in InsuredPolicyAdapter.getView and reused through the row tag.
	 */
	final InsuredPolicyAdapter adapter;
	public TextView insuredNameView;
	public TextView relationView;
	public TextView cardTypeView;
	public TextView cardNoView;
	public TextView policyCountView;
	public ImageView arrowView;
	public  LinearLayout detailContainer;

	InsuredPolicyViewHolder(InsuredPolicyAdapter adapter) {
		this.adapter = adapter;
	}
}
