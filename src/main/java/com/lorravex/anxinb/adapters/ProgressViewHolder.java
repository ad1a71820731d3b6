/*
 * Holds the connector lines, number view and text view of one progress row.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;
import android.widget.TextView;

class ProgressViewHolder {
	final ProgressAdapter adapter;

	View topLine;
	View bottomLine;
	TextView numberView;
	TextView contentView;
	ProgressViewHolder(ProgressAdapter adapter) {
		this.adapter = adapter;
	}
}
