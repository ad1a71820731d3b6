/*
 * A plain holder for one row's views. The adapter assigns the public fields once at inflation, and
 * later binds read them back from the row tag instead of calling findViewById.
 */
package com.lorravex.anxinb.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one row's views for WdbdListAdapter; kept as the row's tag.
 */
class WdbdViewHolder {
	final WdbdListAdapter adapter;
	public TextView nameView;
	public LinearLayout detailsLayout;
	public TextView policyNoView;
	public TextView insuredNameView;
	public TextView periodView;
	public TextView amountView;
	public TextView premiumView;
	public TextView policyLinkView;
	public LinearLayout buttonLayout;
	public TextView timeView;
	public TextView progressButton;
	public TextView fillButton;
	public TextView statusView;
	public ImageView arrowView;
	public RelativeLayout itemLayout;
	public View tempView;

	/**
	 * Every view field starts null until the adapter assigns it.
	 */
	WdbdViewHolder(final WdbdListAdapter adapter) {
		this.adapter = adapter;
	}
}
