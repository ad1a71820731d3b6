/*
 * Passes the id of the newly checked radio button to Activity_login.onLoginTypeChanged on each
 * selection change.
 */
package com.lorravex.anxinb.activities;

import android.widget.RadioGroup;

class LoginRadioListener implements RadioGroup.OnCheckedChangeListener {
	final Activity_login activity;

	LoginRadioListener(final Activity_login owner) {
		this.activity = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.onLoginTypeChanged(checkedId);
	}
}
