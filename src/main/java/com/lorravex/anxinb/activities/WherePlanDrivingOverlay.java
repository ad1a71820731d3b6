/*
 * Driving route overlay whose start and end markers use the icon_st and icon_en drawables only
 * while the activity's routeSearching flag is true, and are null otherwise. The flag is read on
 * every call, so its value when the overlay asks for markers decides.
 */
package com.lorravex.anxinb.activities;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.md.apic.R;

class WherePlanDrivingOverlay extends DrivingRouteOverlay {

	final WherePlanActivity activity;

	public WherePlanDrivingOverlay(WherePlanActivity activity,
			BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		return this.activity.routeSearching ? BitmapDescriptorFactory
				.fromResource(R.drawable.icon_st) : null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return this.activity.routeSearching ? BitmapDescriptorFactory
				.fromResource(R.drawable.icon_en) : null;
	}
}
