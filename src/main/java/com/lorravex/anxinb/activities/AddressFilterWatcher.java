/*
 * Each text change starts a new AddressFilterTask with the whole current text, not only the
 * changed part; nothing here cancels tasks started by earlier keystrokes.
 */
package com.lorravex.anxinb.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 根据输入框输入值的改变来过滤省市列表
 */
class AddressFilterWatcher implements TextWatcher {
    final ChooseAddressActivity activity;

    AddressFilterWatcher(ChooseAddressActivity a) { activity = a; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        new AddressFilterTask(activity).execute(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
