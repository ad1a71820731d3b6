/*
 * Checked-change handler that shows the repair shop name row and its divider line when checked,
 * and hides both with GONE, so they take no space, when unchecked.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;
import android.widget.CompoundButton;

class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	private final SelfHelpChaKanActivity3 activity;

	ToggleVisibilityListener(SelfHelpChaKanActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.repairShopNameLayout.setVisibility(View.VISIBLE);
			activity.dividerLine.setVisibility(View.VISIBLE);
		} else {
			activity.repairShopNameLayout.setVisibility(View.GONE);
			activity.dividerLine.setVisibility(View.GONE);
		}
	}

}
