/*
 * Dialog button handler that opens Activity_login from SelfLiPeiActivity, passing STIK_TYPE with
 * the value 1. It does not dismiss the dialog itself.
 */
package com.lorravex.anxinb.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorravex.anxinb.utils.ActivityUtils;

class LoginDialogListener implements DialogInterface.OnClickListener {

	final SelfLiPeiActivity activity;

	LoginDialogListener(SelfLiPeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity, Activity_login.class);
		intent.putExtra("STIK_TYPE", 1);
		ActivityUtils.startActivity(this.activity, intent);
	}
}
