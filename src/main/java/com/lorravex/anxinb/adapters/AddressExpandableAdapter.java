/*
 * Backs a two-level expandable list. Each group is an AddressModel showing its province name, and
 * each child is one of that model's cities showing the city name. Group and child rows inflate the
 * same item_address_info layout and differ only in which view they show: groups show the
 * CheckedTextView with an arrow and hide the title, and children do the reverse. Both keep their
 * view lookups in a CheckHolder stored as the row's tag. setAddresses swaps the whole list and
 * asks the list to redraw.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lorravex.anxinb.models.AddressModel;
import com.lorravex.anxinb.views.AnimatedExpandableListAdapter;
import com.md.apic.R;

import java.util.List;

public class AddressExpandableAdapter extends AnimatedExpandableListAdapter {
	private Context context;
	/**
	 * Must be non-null before the list asks for counts, since getGroupCount calls size() on it
	 * directly.
	 */
	private List<AddressModel> addressList = null;

	public AddressExpandableAdapter(Context context, List<AddressModel> addressList) {
		this.context = context;
		this.addressList = addressList;

	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return addressList.get(groupPosition).getCitys().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions serve as ids, so the first city of every province has child id 0.
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return addressList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return addressList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		// Overrides the base class's child-count hook by reading the size of the group's city
		// list.
		return addressList.get(groupPosition).getCitys().size();
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CheckHolder holder;
		AddressModel group = addressList.get(groupPosition);
		if (convertView == null) {
			holder = new CheckHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address_info, null);
			holder.label = (TextView) convertView.findViewById(R.id.title);
			holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else {
			holder = (CheckHolder) convertView.getTag();
		}
		AddressModel address = addressList.get(groupPosition);
		// Both visibilities are set on every bind, so a child row never shows the province view,
		// whatever state the reused view was left in.
		holder.label.setVisibility(View.VISIBLE);
		holder.label.setText(addressList.get(groupPosition).getCitys()
				.get(childPosition).getCityName());
		holder.checkBox.setVisibility(View.GONE);
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CheckHolder holder;
		AddressModel group = addressList.get(groupPosition);
		if (convertView == null) {
			holder = new CheckHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address_info, null);
			holder.label = (TextView) convertView.findViewById(R.id.title);
			holder.checkBox = (CheckedTextView) convertView
					.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else {
			holder = (CheckHolder) convertView.getTag();
		}
		// An expanded group shows lipei_down_arrow as its check-mark drawable, and a collapsed one
		// shows lipei_up_arrow.
		if (isExpanded) {
			holder.checkBox
					.setCheckMarkDrawable(R.drawable.lipei_down_arrow);
		} else {
			holder.checkBox.setCheckMarkDrawable(R.drawable.lipei_up_arrow);
		}
		holder.checkBox.setVisibility(View.VISIBLE);
		holder.checkBox.setText(addressList.get(groupPosition).getProvinceName());
		holder.label.setVisibility(View.GONE);
		return convertView;
	}
	public void setAddresses(List<AddressModel> addresses) {
		this.addressList = addresses;
		this.notifyDataSetChanged();
	}
}
