/*
 * Maps the selected payment radio button in PayOnlineActivity to a numeric payMode: icbc_pay gives
 * 2, wei_chat_pay gives 3 and rad_up_pay gives 1.
 */
package com.lorravex.anxinb.activities;

import android.widget.RadioGroup;

import com.md.apic.R;

/**
 * RadioGroup选中状态改变监听
 */
class PayOnlineCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final PayOnlineActivity activity;

    PayOnlineCheckedChangeListener(PayOnlineActivity c) {
        activity = c;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.icbc_pay) {
            activity.payMode = 2;
        } else if (checkedId == R.id.wei_chat_pay) {
            activity.payMode = 3;
        } else if (checkedId == R.id.rad_up_pay) {
            // Any other checked id, including -1 when the selection is cleared, leaves payMode
            // unchanged.
            activity.payMode = 1;
        }
    }

}
