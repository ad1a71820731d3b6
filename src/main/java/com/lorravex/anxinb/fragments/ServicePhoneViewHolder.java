/*
 * Keeps the name and icon views of one service phone row so a recycled row does not have to look
 * them up again.
 */
package com.lorravex.anxinb.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class ServicePhoneViewHolder {
    public TextView nameView;

    public ImageView iconView;

    final ServicePhoneAdapter adapter;

    ServicePhoneViewHolder(ServicePhoneAdapter adapter) {
        this.adapter = adapter;
    }
}
