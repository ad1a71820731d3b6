/*
 * Base list adapter over a replaceable List; subclasses write only getView and read items and
 * context.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
	protected List<T> items;
	protected Context context;

	public ListBaseAdapter(Context context) {
		this.context = context;
	}
	/**
	 * The list is stored, not copied, so later edits to it appear after the next
	 * notifyDataSetChanged.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list reads as empty: count 0, and getItem returns null.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	abstract public View getView(int position, View convertView,
			ViewGroup parent);
}
