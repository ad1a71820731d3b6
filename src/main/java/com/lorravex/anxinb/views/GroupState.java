package com.lorravex.anxinb.views;

/**
 * since we are using 'convertView' and reusing children views, store
 * 'isExpanded' state per group.
 */
class GroupState {

    boolean isExpanded = false;
    boolean isAnimating = false;
    /***
     * usually holds the full height of all children. If number of children
     * changes, this value does not change.
     */
    int animatedHeight = -1;
    /**
     * First child drawn inside the animated container. Earlier rows become zero-height
     * placeholders while isExpanded is true.
     */
    int expandStartIndex;
}
