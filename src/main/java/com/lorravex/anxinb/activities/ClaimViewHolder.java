/*
 * A plain holder for one row's views. The adapter fills the public fields once when a row is
 * inflated, and later binds read them back instead of calling findViewById.
 */
package com.lorravex.anxinb.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's views for ClaimListAdapter; kept as the row's tag.
 */
class ClaimViewHolder {
    final ClaimListAdapter adapter;
    public TextView itemName;
    public TextView itemTime;
    public TextView policyNoText;
    public TextView registNoText;
    public TextView insuredNameText;
    public TextView phoneTypeText;
    public TextView imeiText;
    public TextView claimStatusText;
    public TextView expressNoText;
    public TextView spNameText;
    public TextView spAddressText;
    public TextView spTelText;
    public TextView serviceTimeText;
    public LinearLayout otherLayout;
    public LinearLayout titleLayout;
    public ImageView arrowImage;
    public View itemLayout;

    /**
     * Every view field starts null; the adapter must assign them before the row is bound.
     */
    ClaimViewHolder(final ClaimListAdapter adapter) {
        this.adapter = adapter;
    }
}
