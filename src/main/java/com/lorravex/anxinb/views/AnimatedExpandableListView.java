/*
 * Sends group taps through an internal AnimatedGroupClickListener and lets the adapter's animation
 * state decide how a group's children appear. setAdapter must come first: it stores the
 * AnimatedExpandableListAdapter and binds it to this list, and every other method reads that
 * field. expandGroupWithAnimation and collapseGroupWithAnimation look for the group row on screen.
 * When the row is off screen or at the bottom edge, they fall back to a plain expand or collapse;
 * otherwise they tell the adapter where to start and then call the list. showAll and showFiltered
 * open or close every group at once, with no animation.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close with a height animation. It needs an
 * AnimatedExpandableListAdapter; a tap on a group toggles it with animation and is then passed to
 * the listener set with setOnGroupClickListener.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Fixed length in milliseconds, exposed only through getAnimationDuration.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * The same object as the list's adapter, kept with its concrete type. It is null until
     * setAdapter runs, so the methods below need setAdapter first.
     */
    private AnimatedExpandableListAdapter adapter;
    /** The listener the owner set; told of each group tap after the toggle. */
    OnGroupClickListener groupClickListener;

    public AnimatedExpandableListView(Context context) {
        super(context);
        // Calls the superclass directly because this class's override only records the owner's
        // listener, so the internal listener stays the one the list actually calls.
        super.setOnGroupClickListener(new AnimatedGroupClickListener(this));
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnGroupClickListener(new AnimatedGroupClickListener(this));
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnGroupClickListener(new AnimatedGroupClickListener(this));
    }

    @Override
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        // Stores the owner's listener instead of installing it, which leaves the internal listener
        // in place.
        groupClickListener = onGroupClickListener;
    }

    /**
     * The adapter must be an AnimatedExpandableListAdapter.
     */
    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for any other adapter type. It runs after
        // super.setAdapter, so the list already holds the adapter by then.
        this.adapter = (AnimatedExpandableListAdapter) adapter;
        // Links the adapter to this list. This runs on every setAdapter call, so a replacement
        // adapter is bound too.
        AnimatedExpandableListAdapter.bindListView(this.adapter, this);
    }

    public int getAnimationDuration() {
        return ANIMATION_DURATION;
    }

    /**
     * Expands the group, animating its children in unless the group row is at the bottom edge
     * (then nothing of it would be seen).
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        // getFlatListPosition gives -1 when the group has no flat position. The on-screen check is
        // then skipped and the animated path runs.
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        if (groupFlatPos != -1) {
            // Turns the flat position into an index among the child views on screen. Example: a
            // group at flat position 12 with first visible position 10 is child 2.
            int childIndex = groupFlatPos - getFirstVisiblePosition();
            if (childIndex < getChildCount()) {
                View v = getChildAt(childIndex);
                // A row whose bottom reaches the list's bottom leaves no room below it for
                // children to show. The group is then expanded at once, after its height is reset
                // in the adapter.
                if (v.getBottom() >= getBottom()) {
                    adapter.resetGroupHeight(groupPos);
                    return expandGroup(groupPos);
                }
            }
        }
        // Child index 0 tells the adapter to animate from the group's first child.
        adapter.expandGroup(groupPos, 0);
        return expandGroup(groupPos);
    }

    /**
     * Collapses the group, animating its children out when the group row is on screen. The list
     * collapses the group itself when the animation ends.
     */
    public boolean collapseGroupWithAnimation(int groupPos) {
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        if (groupFlatPos != -1) {
            int childIndex = groupFlatPos - getFirstVisiblePosition();
            // This index is out of range when the group row is off screen, above or below; the
            // else branch then collapses the group without animation.
            if (childIndex >= 0 && childIndex < getChildCount()) {
                View v = getChildAt(childIndex);
                if (v.getBottom() >= getBottom()) {
                    return collapseGroup(groupPos);
                }
            } else {
                return collapseGroup(groupPos);
            }
        }
        // The animation starts from the first child on screen when it belongs to this group.
        long packedPos = getExpandableListPosition(getFirstVisiblePosition());
        int firstChildPos = getPackedPositionChild(packedPos);
        int firstGroupPos = getPackedPositionGroup(packedPos);
        // Example: if the top row on screen is child 3 of this group, the animation starts at 3.
        // If the top row is a group row (child -1) or belongs to another group, it starts at 0.
        firstChildPos = firstChildPos == -1 || firstGroupPos != groupPos ? 0 : firstChildPos;
        adapter.expandGroupWithoutAnimation(groupPos, firstChildPos);
        // Refreshes the list so the adapter's new state for this group is drawn.
        adapter.notifyDataSetChanged();
        // Returns the group's expanded state as the list reports it after the adapter call.
        return isGroupExpanded(groupPos);
    }

    /**
     * The full list: every group closed.
     */
    public void showAll() {
        // Collapses each group with no animation. setAdapter must have run, since the count comes
        // from the stored adapter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            collapseGroup(i);
        }
    }

    /**
     * A filtered list: every group open, so the matching cities show.
     */
    public void showFiltered() {
        // Expands each group directly, again reading the count from the stored adapter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
