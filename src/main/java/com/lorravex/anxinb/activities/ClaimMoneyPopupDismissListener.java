/*
 * When the popup closes while the state list is shown, clears the claim list background, restores
 * the show-state icon and flips stateShown to false; otherwise it does nothing.
 */
package com.lorravex.anxinb.activities;

import android.annotation.SuppressLint;
import android.widget.PopupWindow;

import com.md.apic.R;

class ClaimMoneyPopupDismissListener implements PopupWindow.OnDismissListener{
    final ClaimMoneyActivity activity;

    ClaimMoneyPopupDismissListener(ClaimMoneyActivity a) { activity = a; }

    @SuppressLint("NewApi")
    @Override
    public void onDismiss() {
        if (activity.stateShown) {
            activity.claimListView.setBackground(null);
            activity.selectStateIcon.setImageResource(R.drawable.pic_show_state);
            activity.stateShown = !(activity.stateShown);
        }
    }
}
