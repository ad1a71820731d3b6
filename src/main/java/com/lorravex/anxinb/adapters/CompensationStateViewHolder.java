/*
 * Caches a state row's check icon and label, with a reference back to the adapter that created it.
 */
package com.lorravex.anxinb.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class CompensationStateViewHolder {

    public ImageView stateIcon;
    public TextView stateText;

    final CompensationStateAdapter parent;

    CompensationStateViewHolder(CompensationStateAdapter parent) {
        this.parent = parent;
    }
}
