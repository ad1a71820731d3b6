/*
 * Shows every item with the same item_risk layout and binds no item data. A RiskViewHolder is
 * attached as the tag only when a row view is first inflated.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorravex.anxinb.utils.CommonUtils;
import com.md.apic.R;

public class RiskAdapter extends ListBaseAdapter {

	public RiskAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = CommonUtils.inflateView(context,R.layout.item_risk);
			RiskViewHolder holder = new RiskViewHolder(this);
			convertView.setTag(holder);
		}else{
			RiskViewHolder riskViewHolder =(RiskViewHolder) convertView.getTag();
		}

		return convertView;
	}
}
