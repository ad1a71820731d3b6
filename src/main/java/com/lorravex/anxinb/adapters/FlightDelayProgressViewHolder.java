/*
 * Plain holder for one progress row's child views, with no logic of its own; the adapter fills it
 * and reads it back when a row is rebound.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;
import android.widget.TextView;

/**
 * Used by FlightDelayProgressAdapter.
 */
class FlightDelayProgressViewHolder {
	/**
	 * Fields are set per view type: claimText only for status 0, the countdown views only for
	 * status 2, the rest stay null.
	 */
	public TextView titleText;
	public TextView claimText;
	public TextView countdownText;
	public TextView hourView;
	public TextView minuteView;
	public TextView secondView;
	public View pointView;
	public View belowLineView;
	public View topLineView;
}
