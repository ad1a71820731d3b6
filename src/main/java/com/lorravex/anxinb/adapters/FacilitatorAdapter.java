/*
 * Fills the rows of a facilitator list: a numbered name, a read-only rating, address, opening
 * hours, phone, distance in kilometres, and two buttons. The go button calls routeToFacilitator,
 * which opens a Baidu Map transit route from startPoint to the facilitator. The choose button
 * hands the facilitator to FacilitatorChooseListener. setStartPoint must run before a route is
 * requested, and setReverseOrder switches the numbering used when FacilitatorPagerAdapter drives
 * this adapter.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.lorravex.anxinb.activities.cars.ScreenBrokenFacilitatorChooseActivity;
import com.lorravex.anxinb.models.Facilitator;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.DateUtils;
import com.md.apic.R;

import java.math.BigDecimal;

public class FacilitatorAdapter extends ListBaseAdapter<Facilitator> {
	private LatLng startPoint;
	private String filter;
	private boolean reverseOrder;
	/**
	 * Package-visible so the row listeners can call back into the screen that owns the list.
	 */
	ScreenBrokenFacilitatorChooseActivity activity;
	
	public FacilitatorAdapter(ScreenBrokenFacilitatorChooseActivity activity) {
		super(activity);
		this.activity=activity;
	}

	final void routeToFacilitator(LatLng endPoint) {
		// 构建 导航参数
		RouteParaOption para = new RouteParaOption().startPoint(startPoint)
				.endPoint(endPoint)
				.busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way)
				;
		// Any exception from opening the map is printed and swallowed, so a failed launch leaves
		// the screen as it was and the click returns normally.
		try {
			BaiduMapRoutePlan.openBaiduMapTransitRoute(para, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void setStartPoint(LatLng startPoint) {
		this.startPoint = startPoint;
	}
	public void setFilter(String filter) {
		this.filter = filter;
	}
	public void setReverseOrder(boolean reverseOrder) {
		this.reverseOrder = reverseOrder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FacilitatorViewHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(context,
					R.layout.item_facilitator);
			holder = new FacilitatorViewHolder(this);
			convertView.setTag(holder);
		} else {
			holder = (FacilitatorViewHolder) convertView.getTag();
		}
		Facilitator facilitator = items.get(position);
		// Views are looked up on every bind, not only on inflate, so the holder is refreshed each
		// time rather than serving as a cache.
		holder.nameView = (TextView) convertView
				.findViewById(R.id.facilitator_name);
		int currentPosition;
		// Normal order shows position + 1. Reverse order is the pager's padded list: the last
		// position shows 1, the first shows the last real number and the others their raw
		// position, so 4 items read 2, 1, 2, 1.
		if (reverseOrder) {
			if (position == getCount() - 1) {
				currentPosition = 1;
			} else if (position == 0) {
				currentPosition = getCount() - 2;
			} else {
				currentPosition = position;
			}
		} else {
			currentPosition = position + 1;
		}
		holder.nameView
				.setText(currentPosition + "." + facilitator.getSpName());

		holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
		holder.ratingBar.setIsIndicator(true);
		holder.ratingBar.setRating((float) facilitator.getScore());

		holder.addressView = (TextView) convertView
				.findViewById(R.id.facilitator_address);
		holder.addressView.setText(facilitator.getSpAdd());
		holder.hoursView = (TextView) convertView
				.findViewById(R.id.facilitator_business_hour);
		String businessHours = DateUtils.normalizeSeparators(facilitator
				.getWorkTime());
		holder.hoursView.setText(businessHours);
		holder.telephoneView = (TextView) convertView
				.findViewById(R.id.facilitator_telephoneNo);
		holder.telephoneView.setText("联系电话：" + facilitator.getTel());
		// distance
		holder.distanceView = (TextView) convertView
				.findViewById(R.id.facilitator_distance);
		// The distance must read as a whole number. It is divided by 1000 and rounded half-up to
		// one decimal, so 1250 becomes 1.25 and then 1.3. Any other text makes parseLong throw.
		double distance = Long.parseLong(String.valueOf(facilitator.getDistance())) / 1000.0;
		BigDecimal decimalDistance = new BigDecimal(distance);
		distance = decimalDistance.setScale(1, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		holder.distanceView.setText(distance + "千米");
		holder.goButton = (Button) convertView
				.findViewById(R.id.facilitator_go_there);
		// Fresh listeners are attached on each bind, so a reused row always acts on the
		// facilitator it now shows.
		holder.goButton.setOnClickListener(new FacilitatorGoThereListener(this,
				facilitator));
		holder.chooseButton = (Button) convertView
				.findViewById(R.id.facilitator_choose_button);
		holder.chooseButton.setOnClickListener(new FacilitatorChooseListener(
				this, facilitator));
		return convertView;
	}
}
