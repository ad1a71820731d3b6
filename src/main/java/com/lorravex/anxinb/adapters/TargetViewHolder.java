/*
 * Only a field bag filled by TargetAdapter.getView. For 010003 it sets the address, name, money,
 * rate and premium fields. For 080005 it sets the field and time fields, and for 080006 it sets
 * field1 to field3 with their prefixes.
 */
package com.lorravex.anxinb.adapters;

import android.widget.TextView;

/**
 * Views of one insured-item row; which of them are set depends on the adapter's risk code.
 */
class TargetViewHolder {
    final TargetAdapter adapter;
    TextView addressText;
    TextView numberPrefixText;
    TextView addressPrefixText;
    TextView nameText;
    TextView namePrefixText;
    TextView moneyText;
    TextView rateText;
    TextView premiumText;
    TextView field1Text;
    TextView field1PrefixText;
    TextView numberTvPrefixText;
    TextView field2Text;
    TextView field3Text;
    TextView time1Text;
    TextView time2Text;
    TextView time3Text;

    TargetViewHolder(TargetAdapter adapter) {
        this.adapter = adapter;
    }
}
