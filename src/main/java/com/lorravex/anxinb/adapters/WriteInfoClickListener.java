/*
 * Opens ActivityWriteBaoAnInfomation with the claim fields that InsuredPolicyAdapter packed into
 * the clicked view's tag.
 */
package com.lorravex.anxinb.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.activities.ActivityWriteBaoAnInfomation;
import com.lorravex.anxinb.utils.ActivityUtils;

class WriteInfoClickListener implements View.OnClickListener {
	final InsuredPolicyAdapter adapter;

	WriteInfoClickListener(InsuredPolicyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, ActivityWriteBaoAnInfomation.class);
		// The tag is split on "-" and the last character of each piece is dropped; for example
		// "P1#-Li#-01#-110#-139#-x#-" gives "P1#" and then "P1", and split discards the trailing
		// empty piece. Six pieces are required, so a value containing "-" misaligns or shortens
		// them.
		String[] params = view.getTag().toString().split("-");
		// [0] policyNo
		// [1] insuredName
		// [2] cardType
		// [3] cardNo
		// [4] tel
		// [5] email
		intent.putExtra("POLICY_NO", params[0].substring(0, params[0].length() - 1));
		intent.putExtra("INSURED_NAME", params[1].substring(0, params[1].length() - 1));
		intent.putExtra("CARD_TYPE", params[2].substring(0, params[2].length() - 1));
		intent.putExtra("CARD_NO", params[3].substring(0, params[3].length() - 1));
		intent.putExtra("TEL", params[4].substring(0, params[4].length() - 1));
		intent.putExtra("EMAIL", params[5].substring(0, params[5].length() - 1));
		ActivityUtils.startActivity((Activity) adapter.context, intent);
	}
}
