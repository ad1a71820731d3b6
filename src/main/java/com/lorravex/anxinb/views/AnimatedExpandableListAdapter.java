/*
 * Animates the expansion and collapse of an ExpandableListView group. It does this by swapping the
 * group's children, from a start index on, for a single ChildContainerView that draws them and
 * whose height is animated. A list view attaches itself through bindListView and then calls
 * expandGroup, expandGroupWithoutAnimation and setGroupCollapsed, which update a per-group
 * GroupState. getChildrenCount, getChildType and getChildView read that state, so while a group's
 * isExpanded flag is set the list sees expandStartIndex zero-height placeholders followed by one
 * container. The animation listeners clear the flag when an animation ends, and the real children
 * return. Subclasses supply the real child count and views.
 */
package com.lorravex.anxinb.views;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/***
 * Expandable list adapter whose children are animated while a group expands
 * or collapses.
 */
public abstract class AnimatedExpandableListAdapter extends
        BaseExpandableListAdapter {

    /**
     * Read only for the animation duration, so bindListView must run before getChildView starts
     * any animation.
     */
    private AnimatedExpandableListView listView;
    /**
     * Holds the state for each group, keyed by group position.
     */
    private SparseArray<GroupState> groupStates = new SparseArray<GroupState>();

    private void setListView(AnimatedExpandableListView listView) {
        this.listView = listView;
    }

    // lets the list view attach itself to this adapter
    static void bindListView(AnimatedExpandableListAdapter adapter,
                             AnimatedExpandableListView listView) {
        adapter.setListView(listView);
    }

    /**
     * Puts the group into container mode from childPosMin on; because isAnimating is true,
     * getChildView will grow the container from 0.
     */
    final void expandGroup(int groupPos, int childPosMin) {
        GroupState groupState = getGroupState(groupPos);
        groupState.isExpanded = true;
        groupState.expandStartIndex = childPosMin;
        groupState.isAnimating = true;
    }

    /**
     * Creates the state on first use, so callers always get a non-null object; a new group is not
     * expanded, not animating, and has animatedHeight -1.
     */
    private GroupState getGroupState(int groupPos) {
        GroupState groupState = groupStates.get(groupPos);
        if (groupState == null) {
            groupState = new GroupState();
            groupStates.put(groupPos, groupState);
        }
        return groupState;
    }

    /**
     * Same container mode as expandGroup, but with isAnimating false, which sends getChildView
     * down the branch that shrinks the container from animatedHeight to 0.
     */
    final void expandGroupWithoutAnimation(int groupPos, int childPosMin) {
        GroupState groupState = getGroupState(groupPos);
        groupState.isExpanded = true;
        groupState.expandStartIndex = childPosMin;
        groupState.isAnimating = false;
    }

    final void setGroupCollapsed(int groupPos) {
        GroupState collapsedGroup = getGroupState(groupPos);
        // Only this flag changes; expandStartIndex and isAnimating keep their values until the
        // next expand call.
        collapsedGroup.isExpanded = false;
    }

    /**
     * Override together with getCustomChildType; types must lie in 0 to count-1, because
     * getChildType shifts them up by one.
     */
    public int getCustomChildTypeCount() {
        return 1;
    }

    public abstract int getRealChildrenCount(int groupPosition);

    public int getCustomChildType(int groupPosition, int childPosition) {
        return 0;
    }

    public abstract View getRealChildView(int groupPosition, int childPosition,
                                          boolean isLastChild, View convertView, ViewGroup parent);

    /**
     * Used when a real child has no layout params, so the measuring loop can read lp.height;
     * getChildView casts the result to AbsListView.LayoutParams, so overrides must return that
     * type.
     */
    protected ViewGroup.LayoutParams createPlaceholderLayoutParams() {
        return new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT, 0);
    }

    /***
     * Resets the stored animated height of the given group.
     *
     * @param groupPosition the group for which animated height should be reset
     */
    public void resetGroupHeight(int groupPosition) {
        // -1 means unknown, so the next collapse uses a fresh measurement instead of the stored
        // height.
        getGroupState(groupPosition).animatedHeight = -1;
    }

    @Override
    public final int getChildType(int groupPosition, int childPosition) {
        // Type 0 is kept for the container, so a recycled container is never handed to
        // getRealChildView and a real child is never reused as a container; a custom type 2
        // becomes 3.
        if (this.getGroupState(groupPosition).isExpanded == true) {
            return 0;
        } else {
            return this.getCustomChildType(groupPosition, childPosition) + 1;
        }
    }

    @Override
    public final int getChildTypeCount() {
        return this.getCustomChildTypeCount() + 1;
    }

    @Override
    public final View getChildView(final int groupPosition,
                                   final int childPosition, boolean isLastChild, View convertView,
                                   ViewGroup parentView) {
        final GroupState groupState = getGroupState(groupPosition);

        View result;
        if (groupState.isExpanded == true) {
            // A convertView of any other type cannot be reused; a new container starts at height 0
            // and takes no space until an animation sets its height.
            if (convertView instanceof ChildContainerView == false) {
                ChildContainerView container = new ChildContainerView(
                        parentView.getContext());
                container.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, 0));
                result = container;
            } else {
                result = convertView;
            }
            // Only rows from expandStartIndex on get the container content; getChildrenCount makes
            // this the last row.
            if (childPosition >= groupState.expandStartIndex) {
                final ExpandableListView listView = (ExpandableListView) parentView;
                ChildContainerView container = (ChildContainerView) result;
                container.clearChildViews();
                container.setDivider(listView.getDivider(),
                        parentView.getMeasuredWidth(),
                        listView.getDividerHeight());

                // Children are measured at exactly the parent's width, so their heights match how
                // they will appear as real rows.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parentView.getWidth(),
                        View.MeasureSpec.EXACTLY);

                int measuredHeight = 0;
                // Measuring stops once the children fill the parent's visible height, so large
                // groups are not fully inflated.
                int desiredHeight = parentView.getHeight();
                final int count = getRealChildrenCount(groupPosition);
                for (int i = groupState.expandStartIndex; i < count; i++) {
                    View child = getRealChildView(groupPosition, i, i == count - 1,
                            null, parentView);
                    AbsListView.LayoutParams lp = (AbsListView.LayoutParams) child.getLayoutParams();
                    if (lp == null) {
                        lp = (AbsListView.LayoutParams) createPlaceholderLayoutParams();
                        child.setLayoutParams(lp);
                    }
                    int heightSpec;
                    // A fixed positive height is measured exactly; WRAP_CONTENT or MATCH_PARENT
                    // fall back to the child's natural height.
                    if (lp.height > 0) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(
                                lp.height,
                                View.MeasureSpec.EXACTLY);
                    } else {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                    }
                    child.measure(widthSpec, heightSpec);
                    measuredHeight += child.getMeasuredHeight();
                    // Once the visible height is reached, the rest is estimated from the average
                    // so far: with parent height 1000, ten children of 300, it stops at i=3 with
                    // 1200 and adds 1200/4*6=1800, giving 3000.
                    if (measuredHeight >= desiredHeight) {
                        container.addChildView(child);
                        measuredHeight += measuredHeight / (i + 1)
                                * (count - i - 1);
                        break;
                    } else {
                        container.addChildView(child);
                    }
                }

                // The tag records the container's animation state; an untagged container counts as
                // 0.
                Object tag = container.getTag();
                int previousState;
                if (tag == null) {
                    previousState = 0;
                } else {
                    previousState = (Integer) tag;
                }
                // The previousState check keeps a rebind during a running expand from restarting
                // it; the same holds for collapse below.
                if (groupState.isAnimating == true && previousState != 1) {
                    // animate from zero to measuredHeight
                    ExpandHeightAnimation ani = new ExpandHeightAnimation(
                            container, 0, measuredHeight, groupState);
                    ani.setDuration(this.listView.getAnimationDuration());
                    ani.setAnimationListener(new ExpandAnimationListener(this,
                            groupPosition, container));
                    container.startAnimation(ani);
                    container.setTag(1);// 1 -- is animating and expanding
                } else if (groupState.isAnimating == false && previousState != 2) {
                    // we need to either start collapsing, or reset size to
                    // complete height for being ready to collapse
                    if (groupState.animatedHeight == -1) {
                        // first time, we are collapsing group, but animatedsize
                        // has not been updated yet
                        // use what we have measured
                        groupState.animatedHeight = measuredHeight;
                    }
                    // animatedHeight holds the last frame written by ExpandHeightAnimation, so a
                    // collapse that starts mid-expand shrinks from the current height.
                    ExpandHeightAnimation ani = new ExpandHeightAnimation(
                            container, groupState.animatedHeight, 0, groupState);
                    ani.setDuration(this.listView.getAnimationDuration());
                    ani.setAnimationListener(new CollapseAnimationListener(
                            this, groupPosition, listView, groupState,
                            container));
                    container.startAnimation(ani);
                    container.setTag(2);// 2 -- is animating and collapsing
                }
            } else {
                // Rows before expandStartIndex are reduced to zero height.
                result.getLayoutParams().height = 0; // height 0 for skipped
                // children
            }
        } else {
            // Outside container mode, getChildType has already routed a convertView of the
            // matching custom type here.
            result = getRealChildView(groupPosition, childPosition, isLastChild,
                    convertView, parentView);
        }
        return result;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        GroupState groupState = getGroupState(groupPosition);
        if (groupState.isExpanded == false) {
            return this.getRealChildrenCount(groupPosition);
        } else {
            // In container mode the list sees expandStartIndex placeholder rows plus one container
            // row; for example, index 0 gives 1 row.
            return groupState.expandStartIndex + 1;
        }
    }

}
