/*
 * Animates a view's layout height in a straight line between two values. It writes each frame's
 * height into the group's GroupState so a later collapse can start from the current height.
 */
package com.lorravex.anxinb.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandHeightAnimation extends Animation {
    private int heightDelta;
    private int startHeight;
    private View target;
    private GroupState groupState;

    ExpandHeightAnimation(View target, int from, int to,
                          GroupState groupState) {
        this.startHeight = from;
        this.heightDelta = to - from;
        this.target = target;
        this.groupState = groupState;

        // The start height is applied at once, so the view does not show its old height before the
        // first frame.
        target.getLayoutParams().height = from;
        target.requestLayout();
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Going from 0 to 450 at time 0.5 gives 225; the last frame uses the exact end value, so
        // truncation cannot leave it short.
        if (interpolatedTime < 1.f) {
            int newHeight = startHeight + (int) (interpolatedTime * heightDelta);
            target.getLayoutParams().height = newHeight;
            this.groupState.animatedHeight = newHeight;
            target.requestLayout();
        } else {
            int newHeight = startHeight + heightDelta;
            target.getLayoutParams().height = newHeight;
            this.groupState.animatedHeight = newHeight;
            target.requestLayout();
        }

    }

}
