package com.lorravex.anxinb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class ChildContainerView extends View {
    private List<View> childViews = new ArrayList<View>();
    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;

    public ChildContainerView(Context context) {
        super(context);
    }

    public void clearChildViews() {
        childViews.clear();
    }

    public void setDivider(Drawable divider, int dividerWidth, int dividerHeight) {
        // A null divider leaves any earlier divider and its size in place.
        if (divider != null) {
            this.divider = divider;
            this.dividerWidth = dividerWidth;
            this.dividerHeight = dividerHeight;
            divider.setBounds(0, 0, dividerWidth, dividerHeight);
        }
    }

    public void addChildView(View child) {
        // The child must already be measured, because its height is taken from getMeasuredHeight;
        // its width is the container's current width.
        child.layout(0, 0, getWidth(), child.getMeasuredHeight());
        childViews.add(child);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // draw the children
        canvas.save();
        if (divider != null) {
            // Bounds are set again on each draw because the drawable comes from the list view,
            // which may give it other bounds between draws.
            divider.setBounds(0, 0, dividerWidth, dividerHeight);
        }
        int size = childViews.size();
        for (int i = 0; i < size; i++) {
            View child = childViews.get(i);
            canvas.save();
            // Clipping keeps a child from drawing into the space of the next one.
            canvas.clipRect(0, 0, getWidth(), child.getMeasuredHeight());
            child.draw(canvas);
            canvas.restore();
            if (divider != null) {
                divider.draw(canvas);
                canvas.translate(0, dividerHeight);
            }
            // Each child moves the origin down by its height plus the divider height; with
            // children of 100 and 120 and a divider of 2, the second starts at y 102.
            canvas.translate(0, child.getMeasuredHeight());
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // lay out the children
        int size = childViews.size();
        for (int i = 0; i < size; i++) {
            View child = childViews.get(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top
                    + child.getMeasuredHeight());
        }
    }
}
