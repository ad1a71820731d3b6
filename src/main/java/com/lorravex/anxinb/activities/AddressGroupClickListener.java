package com.lorravex.anxinb.activities;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Moves focus to the expandable list when a province header is tapped, and returns false so the
 * list still performs its own expand or collapse.
 */
class AddressGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChooseAddressActivity activity;

    AddressGroupClickListener(ChooseAddressActivity a) { activity = a; }

    @Override
    // 获取焦点
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        parent.requestFocus();
        return false;
    }
}
