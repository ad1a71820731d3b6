/*
 * Shows one facilitator per page by asking an inner FacilitatorAdapter, set to reverse numbering,
 * for each page's view. setData is the only way data gets in: it refreshes the start point and the
 * list. The inner adapter reads the same list object, so both adapters report the same count.
 */
package com.lorravex.anxinb.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.lorravex.anxinb.activities.cars.ScreenBrokenFacilitatorChooseActivity;
import com.lorravex.anxinb.models.Facilitator;

import java.util.ArrayList;
import java.util.List;

public class FacilitatorPagerAdapter extends PagerAdapter {
	private FacilitatorAdapter adapter;
	private List<Facilitator> facilitators = new ArrayList<Facilitator>();
	public FacilitatorPagerAdapter(ScreenBrokenFacilitatorChooseActivity activity) {
		adapter = new FacilitatorAdapter(activity);
		adapter.setReverseOrder(true);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	public void setData(List<Facilitator> items,LatLng currentLocation) {
		// A null location or a null list leaves the earlier value in place rather than clearing
		// it.
		if (currentLocation!=null) {
			adapter.setStartPoint(currentLocation);
		}
		if (items!=null) {
			facilitators.clear();
			facilitators.addAll(items);
		}
		adapter.setItems(facilitators);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return facilitators.size();
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Passing null as convertView builds a new view for every page, since pages are not
		// recycled.
		View view = adapter.getView(position, null, container);
		container.addView(view);
		return view;
	}
	/**
	 * Every page is built again after setData, so no page keeps an old facilitator.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
