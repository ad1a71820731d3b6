/*
 * List adapter that draws each entry of Activity_dpj's pendingList with the item_dpj layout. A
 * newly inflated row gets a DpjViewHolder stored as its tag, so recycled rows skip the
 * findViewById lookups. Every call then fills the title, type and time text from the entry at that
 * position.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.anxinb.adapters.ListBaseAdapter;
import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

class DpjListAdapter extends ListBaseAdapter {
	final Activity_dpj activity;

	public DpjListAdapter(final Activity_dpj activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = CommonUtils
					.inflateView(activity, R.layout.item_dpj);
			final DpjViewHolder holder = new DpjViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.txt_type);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.item_time_dpj);
			holder.divider = convertView
					.findViewById(R.id.view_dpj_lin);
			convertView.setTag(holder);
		}
		final DpjViewHolder holder = (DpjViewHolder) convertView.getTag();
        // Only the last row hides its divider. Other rows must set it visible again, because a
        // recycled view may still carry GONE from when it was the last row.
        if(position==activity.pendingList.size()-1)
        {
            holder.divider.setVisibility(View.GONE);
        }
		else {
            holder.divider.setVisibility(View.VISIBLE);
        }
		holder.titleView.setText(activity.pendingList.get(position)
				.getSproviderName());
		holder.timeView.setText(activity.pendingList.get(position)
				.getCreateTime());
		holder.typeView.setText(activity.pendingList.get(position).getProName());
		return convertView;
	}
}
