/*
 * When an expand animation ends, switches the group from the single animated container back to its
 * real child rows and marks the container idle.
 */
package com.lorravex.anxinb.views;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final AnimatedExpandableListAdapter adapter;
    final int groupPosition;
    final ChildContainerView childContainer;

    ExpandAnimationListener(AnimatedExpandableListAdapter adapter,
                            int groupPosition, ChildContainerView childContainer) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childContainer = childContainer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // ignore
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // ignore
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing isExpanded makes getChildrenCount and getChildView return the real children,
        // and notifyDataSetChanged makes the list ask for them again.
        adapter.setGroupCollapsed(this.groupPosition);
        adapter.notifyDataSetChanged();
        childContainer.setTag(0);// 0 -- not animating
    }
}
