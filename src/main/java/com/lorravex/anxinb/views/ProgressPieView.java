/*
 * Paints a full background oval inside the padding, with a progress wedge over it sized by
 * currentProgress over max. max and the starting progress come from XML; setCurrentProgress clamps
 * new values and redraws.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorravex.anxinb.StyleableIds;

/**
 * A pie that fills clockwise from the top as progress goes from 0 to max (attributes ppvProgress,
 * ppvMax, ppvProgressColor, ppvBackgroundColor).
 */
public class ProgressPieView extends View {

    int currentProgress;
    /** Milliseconds between one-step moves when the progress is animated. */
    int animDelay = 25;
    private int max;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ProgressPieView);
        max = a.getInteger(StyleableIds.ProgressPieView_ppvMax, 100);
        currentProgress = a.getInteger(StyleableIds.ProgressPieView_ppvProgress, 0);
        progressPaint.setColor(a.getColor(StyleableIds.ProgressPieView_ppvProgressColor, Color.WHITE));
        backgroundPaint.setColor(a.getColor(StyleableIds.ProgressPieView_ppvBackgroundColor, Color.GRAY));
        a.recycle();
    }

    public void setCurrentProgress(int progress) {
        // Clamps into 0..max: with max 100, 150 becomes 100 and -5 becomes 0. The XML start value
        // is not clamped.
        currentProgress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds stay inside the padding; a non-square area gives an ellipse.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawOval(bounds, backgroundPaint);
        // -90 degrees is the top, and a positive sweep runs clockwise, so progress 25 of 100
        // sweeps 90 degrees. useCenter true closes the arc into a wedge.
        canvas.drawArc(bounds, -90, 360f * currentProgress / max, true, progressPaint);
    }
}
