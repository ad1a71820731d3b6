package com.lorravex.anxinb.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one claim row. ClaimToggleListener shows and hides detailLayout and progressLayout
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

	public LinearLayout detailLayout;
	public LinearLayout progressLayout;

	ClaimViewHolder(LipeiRecordAdapter owner) {
		this.owner = owner;
	}

}
