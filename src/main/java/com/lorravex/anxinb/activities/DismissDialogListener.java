/*
 * Dialog button handler that closes the dialog it was clicked in, whatever the value of which.
 */
package com.lorravex.anxinb.activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final SelfLiPeiActivity activity;

	DismissDialogListener(SelfLiPeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
