/*
 * A field bag with a reference to the owning LatestClaimAdapter, which fills and reads the three
 * views.
 */
package com.lorravex.anxinb.fragments;

import android.widget.TextView;

/**
 * Caches a row's three text views so recycled rows skip findViewById.
 */
class LatestClaimViewHolder {
    final LatestClaimAdapter adapter;
    public TextView policyNoView;
    public TextView policyNameView;
    public TextView amountView;
    LatestClaimViewHolder(LatestClaimAdapter adapter) {
        this.adapter = adapter;
    }
}
