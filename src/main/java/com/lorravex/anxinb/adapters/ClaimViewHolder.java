/*
 * Holds the view references of one claim row and the adapter that owns it, so listeners can change
 * the row without searching its views again.
 */
package com.lorravex.anxinb.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one claim row. ClaimToggleListener shows and hides progressCircleLayout and progressLayout
 * through this holder.
 */
class ClaimViewHolder {

	final LipeiRecordAdapter owner;

	public TextView titleView;
	public TextView policyView;
	public TextView dateView;
	public TextView amountView;
	public TextView statusView;
	public ImageView arrowView;
	public LinearLayout footerLayout;
	public Button actionButton;

	/**
	 * All view fields are public and stay null until the code that creates the holder assigns
	 * them.
	 */
	public LinearLayout detailLayout;
	public LinearLayout progressLayout;

	public TextView registNoView;
	public TextView insuredNameView;
	public TextView productNameView;
	public TextView registTimeView;
	public Button controlButton;
	public LinearLayout progressCircleLayout;
	public LinearLayout progressToggleLayout;

	ClaimViewHolder(LipeiRecordAdapter owner) {
		this.owner = owner;
	}

}
