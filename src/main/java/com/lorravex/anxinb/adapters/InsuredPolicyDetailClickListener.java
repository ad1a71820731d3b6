/*
 * Opens the policy detail screen for a tapped insured-policy row. The row's tag carries the policy
 * fields as one dash-joined string. onClick splits that string, strips the trailing "#" from each
 * piece and puts each piece into the Intent as an extra. It then starts PolicyDetailActivity
 * through ActivityUtils, using the adapter's context.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.PolicyDetailActivity;
import com.lorravex.anxinb.utils.ActivityUtils;

class InsuredPolicyDetailClickListener implements View.OnClickListener {
	/**
	 * Source of the context, which both builds the Intent and starts the activity.
	 */
	final InsuredPolicyAdapter adapter;

	InsuredPolicyDetailClickListener(InsuredPolicyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, PolicyDetailActivity.class);
		// Expects seven pieces, each ending in "#", e.g. "P1#-N#-..." splits to "P1#", "N#", …; an
		// empty field gives "#", which becomes "".
		String[] params = view.getTag().toString().split("-");
		// Always 0 when the detail screen is opened from this list.
		intent.putExtra("POLICY_HAS_PAY", 0);
		// [0] policyNo
		// [1] insuredName
		// [2] cardNo
		// [3] cardType
		// [4] tel
		// [5] email
		// [6] canSelfClaim
		intent.putExtra("POLICY_NO", params[0].substring(0, params[0].length() - 1));
		// A value containing "-" would be cut by split and shift every later index, and fewer than
		// seven pieces makes a later index throw.
		intent.putExtra("INSURED_NAME", params[1].substring(0, params[1].length() - 1));
		intent.putExtra("CARD_NO", params[2].substring(0, params[2].length() - 1));
		intent.putExtra("CARD_TYPE", params[3].substring(0, params[3].length() - 1));
		intent.putExtra("TEL", params[4].substring(0, params[4].length() - 1));
		intent.putExtra("EMAIL", params[5].substring(0, params[5].length() - 1));
		intent.putExtra("CANSELFCLAIM", params[6].substring(0, params[6].length() - 1));
		// adapter.context must be an Activity or the cast throws.
		ActivityUtils.startActivity((Activity) adapter.context, intent);
	}
}
