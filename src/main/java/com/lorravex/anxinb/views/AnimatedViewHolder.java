/*
 * Holds a list view reference, a view, and a position that starts at -1.
 */
package com.lorravex.anxinb.views;

import android.view.View;

public class AnimatedViewHolder {
    final AnimatedExpandableListView listView;
    View holderView;
    public int position;

    public AnimatedViewHolder(AnimatedExpandableListView listView) {
        this.listView = listView;
        this.position = -1;
    }

}
