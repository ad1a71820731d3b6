/*
 * Ends a collapse animation: it takes the group out of container mode, collapses it in the real
 * list view, refreshes the adapter, and resets the stored height and the container's tag so the
 * next expand starts fresh.
 */
package com.lorravex.anxinb.views;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

class CollapseAnimationListener implements Animation.AnimationListener {
    final AnimatedExpandableListAdapter adapter;
    final int groupPosition;
    final ExpandableListView listView;
    final GroupState groupState;
    final ChildContainerView childContainer;

    CollapseAnimationListener(AnimatedExpandableListAdapter adapter,
                              int groupPosition, ExpandableListView listView,
                              GroupState groupState, ChildContainerView childContainer) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.listView = listView;
        this.groupState = groupState;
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
        adapter.setGroupCollapsed(groupPosition); // sync "last view" with real
        // collapse
        listView.collapseGroup(groupPosition);
        adapter.notifyDataSetChanged();// we need to reset the size of
        // groupView, which is changed when
        // children view is added
        groupState.animatedHeight = -1;
        childContainer.setTag(0);// 0 -- not animating
    }

}
