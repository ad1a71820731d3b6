/*
 * Jumps the bank list to the first entry of the letter chosen on the side bar, using only the
 * first character of the reported text.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.views.TextResultListener;

class BankSideBarListener implements TextResultListener {
    final ChooseBankActivity activity;

    BankSideBarListener(ChooseBankActivity a) { activity = a; }

    @Override
    public void onTextChanged(String text) {
        int position = activity.bankAdapter.getPositionForSection(text.charAt(0)); // 获取头字母position，用于定位
        if (position != -1) {
            activity.bankListView.setSelection(position); // 找到位置时跳转至该位置
        }
    }
}
