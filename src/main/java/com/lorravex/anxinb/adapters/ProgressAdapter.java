/*
 * Shows a numbered list of progress steps from a String array, with connector lines between steps.
 * Each row shows its 1-based number and its text. The line above the first step and the line below
 * the last step are hidden, so the chain starts and stops at the two ends.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.md.apic.R;

public class ProgressAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	String[] items;

	public ProgressAdapter(Context context, String[] items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public String getItemText(int position) {
		return items[position];
	}

	@Override
	public int getCount() {
		// A null array gives zero rows.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgressViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_progress, parent, false);
			holder = new ProgressViewHolder(this);
			holder.topLine = convertView.findViewById(R.id.progress_top_line);
			holder.bottomLine = convertView
					.findViewById(R.id.progress_below_line);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.progress_number_value);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.progress_content);
			convertView.setTag(holder);
		} else {
			holder = (ProgressViewHolder) convertView.getTag();
		}
		holder.numberView.setText(String.valueOf(position + 1));
		holder.contentView.setText(getItemText(position));
		// With three steps, row 0 hides its top line, row 2 hides its bottom line, and row 1 shows
		// both. A lone step takes the first branch, so only its top line is hidden.
		if (position == 0) {
			holder.topLine.setVisibility(View.INVISIBLE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else if (position == getCount() - 1) {
			holder.topLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.INVISIBLE);
		} else {
			holder.topLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
