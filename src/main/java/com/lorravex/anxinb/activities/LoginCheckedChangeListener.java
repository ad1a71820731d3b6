/*
 * Forwards each checked-state change of the attached CompoundButton, unchanged, to
 * Activity_login.togglePasswordVisible.
 */
package com.lorravex.anxinb.activities;

import android.widget.CompoundButton;

class LoginCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	final Activity_login activity;

	LoginCheckedChangeListener(final Activity_login owner) {
		this.activity = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.togglePasswordVisible(isChecked);
	}
}
