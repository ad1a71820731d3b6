/*
 * Stores the self-help activity privately; every check and the request itself belong to
 * validateAndSubmit.
 */
package com.lorravex.anxinb.activities.cars;

import android.view.View;

/**
 * A click only runs the activity's validateAndSubmit.
 */
class SelfHelpSubmitClickListener implements View.OnClickListener {

	private final SelfHelpChaKanActivity3 activity;

	SelfHelpSubmitClickListener(SelfHelpChaKanActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmit();
	}

}
