/*
 * Keeps one posted hide task per outcome, so each can be cancelled on its own with
 * removeCallbacks. startFocus cancels all pending hides, shows the focusing image centred on the
 * point and arms the timeout hide. onFocusSuccess or onFocusFailed then cancel the timeout, show
 * their image and arm a short hide. The view starts GONE.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorravex.anxinb.StyleableIds;

/**
 * The focus frame drawn over the camera preview. startFocus shows the focusing image centred on the
 * tapped point; success or failure swap in their images, and the frame hides itself shortly after
 * (or after a while when no answer comes). Images come from the attributes focus_focusing_id,
 * focus_success_id and focus_fail_id.
 */
public class FocusImageView extends ImageView {

    /**
     * Milliseconds to wait for a focus result before hiding.
     */
    private static final long FOCUS_TIMEOUT = 3500;
    /**
     * Milliseconds the success or failure image stays up.
     */
    private static final long HIDE_DELAY = 1000;

    private int focusingImage;
    private int successImage;
    private int failImage;
    private final Runnable timeoutHide = new FocusHideTask(this);
    private final Runnable successHide = new FocusHideTask(this);
    private final Runnable failHide = new FocusHideTask(this);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FocusImageView);
        focusingImage = a.getResourceId(StyleableIds.FocusImageView_focus_focusing_id, 0);
        successImage = a.getResourceId(StyleableIds.FocusImageView_focus_success_id, 0);
        failImage = a.getResourceId(StyleableIds.FocusImageView_focus_fail_id, 0);
        a.recycle();
        setVisibility(View.GONE);
    }

    private void showImage(int resId) {
        // Resource id 0 means the attribute was not set, so the current image is kept.
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    public void startFocus(Point point) {
        // Clears hides left from an earlier focus so they cannot hide this new frame early.
        removeCallbacks(timeoutHide);
        removeCallbacks(successHide);
        removeCallbacks(failHide);
        showImage(focusingImage);
        // A positive layout width is a fixed size. MATCH_PARENT and WRAP_CONTENT are negative and
        // fall back to the drawable's intrinsic width, or 0. Example: width 100 at point x 300
        // puts the left edge at 250.
        int width = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width
                : (getDrawable() != null ? getDrawable().getIntrinsicWidth() : 0);
        int height = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height
                : (getDrawable() != null ? getDrawable().getIntrinsicHeight() : 0);
        setX(point.x - width / 2f);
        setY(point.y - height / 2f);
        setVisibility(View.VISIBLE);
        postDelayed(timeoutHide, FOCUS_TIMEOUT);
    }

    public void onFocusSuccess() {
        // Only the timeout hide is cancelled; the success or failure hide then decides when the
        // frame goes.
        removeCallbacks(timeoutHide);
        showImage(successImage);
        postDelayed(successHide, HIDE_DELAY);
    }

    public void onFocusFailed() {
        removeCallbacks(timeoutHide);
        showImage(failImage);
        postDelayed(failHide, HIDE_DELAY);
    }
}
