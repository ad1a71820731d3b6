/*
 * Counts repeated selections of one position in Activity_dqd.repeatCount, resetting it to 0 for a
 * new position. It then passes the count and position to the adapter and redraws.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.adapters.ItemStateListener;

class DqdPositionListener implements ItemStateListener {
	final Activity_dqd activity;

	DqdPositionListener(final Activity_dqd owner) {
		activity = owner;
	}

	@Override
	public void onItemStateChanged(int position, boolean checked) {

		// A selectedIndex of -1 means nothing was picked yet, so the first pick never counts as a
		// repeat.
		if (position == activity.selectedIndex && activity.selectedIndex != -1) {
			activity.repeatCount++;
		} else {
			activity.repeatCount = 0;
		}
		activity.selectedIndex = position;
		activity.adapter.setExpandMode(activity.repeatCount);
		activity.adapter.setSelectedPosition(activity.selectedIndex);
		activity.adapter.notifyDataSetChanged();
	}
}
