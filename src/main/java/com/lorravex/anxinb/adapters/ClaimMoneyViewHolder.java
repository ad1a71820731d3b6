/*
 * Caches one fund row's five text views and keeps a reference to the adapter that created it.
 */
package com.lorravex.anxinb.adapters;

import android.widget.TextView;

class ClaimMoneyViewHolder {

    final ClaimMoneyAdapter parent;

    ClaimMoneyViewHolder(ClaimMoneyAdapter parent) {
        this.parent = parent;
    }

    TextView typeText;
    TextView userNameText;
    TextView policyNameText;
    TextView moneyText;
    TextView dateText;

}
