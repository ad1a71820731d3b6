/*
 * A TextView that draws its own text moving from right to left. initScroll measures the text and
 * the view and fixes the start and end offsets. startScroll sets the flag and asks for a redraw.
 * onDraw then moves the text 5 pixels per frame until it has left the view, then stops and calls
 * the callback set with setOnFinishScroll. initScroll has to run before drawing, because it
 * supplies the paint, text and positions that onDraw uses.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 实现文字从右侧到左侧的移动
 */
public class AutoScrollTextView extends TextView implements View.OnClickListener {
    public static final String TAG = AutoScrollTextView.class.getSimpleName();
    // text 总长度
    private float textWidth = 0;
    // 可视区域的长度
    private float viewWidth = 0;
    // 字体当前所在位置x
    private float currentX = 0;
    // 字体baseline的y位置
    private float baseY = 0;
    // 开始的x
    private float startX = 0;
    // 结束的x
    private float endX = 0;
    // 是否正在滚动
    public boolean scrolling = false;
    private Paint paint = null;
    // 滚动的文字
    private String text = "";

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    /**
     * Worked example: viewWidth 300 and textWidth 100 give startX 400 and endX 500. The drawn x is
     * startX - currentX, which runs from 300 (the right edge) down to about -100 (fully off the
     * left) over roughly 80 frames.
     */
    public void initScroll(WindowManager manager) {
        paint = getPaint();
        // 获取text的总长度
        text = getText().toString();
        textWidth = paint.measureText(text);

        // textView可视区域的长度
        viewWidth = getWidth();
        // Before layout the width is 0, so the display width is used instead; with no manager it
        // stays 0.
        if (viewWidth == 0) {
            if (manager != null) {
                viewWidth = manager.getDefaultDisplay().getWidth();
            }
        }

        currentX = textWidth;
        startX = viewWidth + textWidth;
        endX = viewWidth + textWidth * 2;

        baseY = getTextSize() + getPaddingTop();
    }

    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    /**
     * super.onDraw is not called, so TextView's own text drawing is skipped and only the scrolling
     * copy appears.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawText(text, startX - currentX, baseY, paint);
        if (scrolling) {
            currentX += 5;
            if (currentX > endX) {
                // Resetting the offset makes the next startScroll begin again at the right edge.
                currentX = textWidth;
                stopScroll();
                onFinishListener.execute();
            }
            invalidate();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ViewSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ViewSavedState savedState = (ViewSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the offset and the flag come back. The widths and positions from initScroll are not
        // part of the saved state.
        currentX = savedState.value;
        scrolling = savedState.checked;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ViewSavedState savedState = new ViewSavedState(superState);
        savedState.value = currentX;
        savedState.checked = scrolling;
        return savedState;
    }

    private ActionCallback onFinishListener;

    public void setOnFinishScroll(ActionCallback onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
