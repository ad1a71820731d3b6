/*
 * Opens SelfHelpChaKanActivity2 for a claim, passing only the registration number.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.SelfHelpChaKanActivity2;
import com.lorravex.anxinb.utils.ActivityUtils;

class ClaimSimpleDetailClickListener implements View.OnClickListener {
	final LipeiRecordAdapter owner;

	ClaimSimpleDetailClickListener(LipeiRecordAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String[] extras = v.getTag().toString().split("-");
		Intent intent;
		intent = new Intent(owner.context, SelfHelpChaKanActivity2.class);
		// Only the first "-"-separated field of the tag is used, with its last character dropped,
		// so "R1#-..." passes R1.
		intent.putExtra("REGISTNO", extras[0].substring(0, extras[0].length() - 1));
		ActivityUtils.startActivity((Activity) owner.context, intent);
	}
}
