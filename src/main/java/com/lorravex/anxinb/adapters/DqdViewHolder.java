/*
 * The adapter fills these package-private fields when a row is inflated and reads them back from
 * the tag on reuse; each one stays null until it is assigned.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one item_dqd_listview row, kept in the row tag.
 */
class DqdViewHolder {
	final DqdListAdapter adapter;
	TextView statusText;
	TextView nameText;
	TextView timeText;
	LinearLayout detailLayout;
	LinearLayout btnLayout;
	TextView tbqrText;
	ImageView arrowImage;
	TextView appNoText;
	TextView insurantText;
	TextView periodText;
	TextView moneyText;
	TextView feeText;
	View switchLogLayout;
	View headView;
	TextView prefixText;

	DqdViewHolder(DqdListAdapter adapter) {
		this.adapter = adapter;
	}
}
