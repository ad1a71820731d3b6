package com.lorravex.anxinb.views;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Handles group click events in AnimatedExpandableListView and launches animations
 *
 */
class AnimatedGroupClickListener implements ExpandableGroupClickListener {

    /**
     * The expanded state is read from this list, while the animation runs on parent. Both must be
     * the same AnimatedExpandableListView.
     */
    final AnimatedExpandableListView listView;

    AnimatedGroupClickListener(final AnimatedExpandableListView listView) {
        this.listView = listView;
    }

    /**
     * Toggle group.
     * If expanded -> collapse with animation
     * If collapsed -> expand with animation
     */
    public void toggleGroup(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
        if (listView.isGroupExpanded(groupPosition)) {
            ((AnimatedExpandableListView)parent).collapseGroupWithAnimation(groupPosition);
        } else {
            ((AnimatedExpandableListView)parent).expandGroupWithAnimation(groupPosition);
        }
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
        // Toggle group on group click event
        toggleGroup(parent, v, groupPosition, id);
        // If an external group click listener is set, hand the event over to it.
        if (listView.groupClickListener != null) {
            // The external listener's return value is ignored, so it cannot bring back the default
            // expand and collapse.
            listView.groupClickListener.onGroupClick(parent, v, groupPosition, id);
        }

        // Disable default expand/collapse behavior.
        return true;
    }
}
