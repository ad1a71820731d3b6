/*
 * Passes the checked state of a toggle straight to togglePasswordVisible on
 * AnxinRegisterFindPswActivity; the activity decides what each state shows.
 */
package com.lorravex.anxinb.activities;

import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener{

    final AnxinRegisterFindPswActivity activity;

    PasswordVisibilityListener(AnxinRegisterFindPswActivity a) { activity = a; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.togglePasswordVisible(isChecked);
    }
}
