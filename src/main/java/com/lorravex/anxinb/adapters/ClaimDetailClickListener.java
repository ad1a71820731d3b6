/*
 * Opens the detail screen for one claim record. The screen is picked from the claim's car flag,
 * and three values read from the tapped view's tag are passed to it.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.SelfHelpChaKanActivity;
import com.lorravex.anxinb.activities.cars.SelfHelpChaKanActivity3;
import com.lorravex.anxinb.models.LiPeiRecordRsp;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;

class ClaimDetailClickListener implements View.OnClickListener {
	final LipeiRecordAdapter owner;
	final LiPeiRecordRsp.Claims claims;

	ClaimDetailClickListener(LipeiRecordAdapter owner, LiPeiRecordRsp.Claims claims) {
		this.owner = owner;
		this.claims = claims;
	}

	@Override
	public void onClick(View v) {
		// The tag must have at least three "-"-separated fields, each ending in one extra
		// character that is cut off below. A tag "R1#-C2#-A3#-" yields R1, C2 and A3, and fewer
		// fields throw an index error.
		String[] extras = v.getTag().toString().split("-");
		Intent intent;
		// Only a car flag of exactly "1" selects SelfHelpChaKanActivity3 with the REGISTER_NO key.
		// A blank flag or any other value goes to SelfHelpChaKanActivity with REGISTNO.
		if (!CommonUtils.isBlank(claims.getCarFlag()) && "1".equals(claims.getCarFlag())) {
			intent = new Intent(owner.context, SelfHelpChaKanActivity3.class);
			intent.putExtra("REGISTER_NO", extras[0].substring(0, extras[0].length() - 1));
		} else {
			intent = new Intent(owner.context, SelfHelpChaKanActivity.class);
			intent.putExtra("REGISTNO", extras[0]
					.substring(0, extras[0].length() - 1));
		}
		intent.putExtra("ClAIMSTATUS", extras[1].substring(0,
				extras[1].length() - 1));
		intent.putExtra("AUDITSTATUS",
				extras[2].substring(0, extras[2].length() - 1));
		// The adapter's context must be an Activity or this cast throws.
		ActivityUtils.startActivity((Activity) owner.context, intent);
	}
}
