/*
 * Marker type for ExpandableListView group-click callbacks.
 */
package com.lorravex.anxinb.views;

import android.widget.ExpandableListView;

public interface ExpandableGroupClickListener extends
        ExpandableListView.OnGroupClickListener {
}
