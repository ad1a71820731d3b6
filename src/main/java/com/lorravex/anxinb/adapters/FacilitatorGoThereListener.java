/*
 * Starts a route to the tapped facilitator through the adapter.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.lorravex.anxinb.models.Facilitator;

class FacilitatorGoThereListener implements View.OnClickListener {
	final FacilitatorAdapter adapter;
	final Facilitator facilitator;

	FacilitatorGoThereListener(FacilitatorAdapter adapter,
			Facilitator facilitator) {
		this.adapter = adapter;
		this.facilitator = facilitator;
	}

	@Override
	public void onClick(View v) {
		// getLan() fills LatLng's latitude argument, and getLon() fills its longitude.
		adapter.routeToFacilitator(new LatLng(facilitator.getLan(), facilitator
				.getLon()));
	}
}
