/*
 * Draws a vertical picker of strings and tracks which one sits in the middle row. Its state is
 * currentItem plus offset, the drag distance not yet turned into whole items. onTouchEvent moves
 * currentItem by one each time offset passes half an item height, and keeps offset within half an
 * item either way. onDraw paints the items around currentItem shifted by offset, onMeasure asks
 * for five rows of height, and on release the offset snaps back to zero.
 */
package com.lorravex.anxinb.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. Dragging turns it item by item; the item in the middle row is the
 * current one. Listeners hear when a drag starts and when it ends.
 */
public class WheelView extends View {

    /**
     * Rows the measured height is sized for; onDraw paints one extra row above and below so items
     * sliding in during a drag are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private String[] items = new String[0];
    /**
     * Index of the middle row; kept within 0 to items.length-1, or 0 when items is empty.
     */
    private int currentItem;
    /**
     * Pixel drag not yet turned into whole items, where positive means the text is pulled down; it
     * is reset by setCurrentItem and on release.
     */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only its own delta.
     */
    private float lastY;
    /**
     * True from a drag's first move until its release, so each listener hears exactly one start
     * and one finish per drag, and none for a plain tap.
     */
    private boolean scrolling;
    private final List<WheelChangeListener> listeners = new ArrayList<WheelChangeListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        // For example, 18sp at density 2 is 36px, and (int)(36 * 2.2) gives a row height of 79px.
        itemHeight = (int) (textSize * 2.2f);
    }

    /**
     * Replaces the items; the current index is kept, or moved to the last item when it no longer
     * exists.
     */
    public void setItems(String[] items) {
        this.items = items;
        // For example, currentItem 7 with a new 5-item array moves to 4, and an empty array gives
        // 0.
        if (currentItem >= items.length) {
            currentItem = Math.max(items.length - 1, 0);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Clamped to the array: -3 gives 0, 20 with 10 items gives 9, and with no items min gives
        // -1, which max lifts to 0.
        currentItem = Math.max(0, Math.min(index, items.length - 1));
        offset = 0;
        invalidate();
    }

    public void addScrollingListener(WheelChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired width is the widest item plus one item height of margin; resolveSize lets the
        // parent's spec override both wishes.
        int textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, (int) textPaint.measureText(item));
        }
        int width = resolveSize(textWidth + itemHeight, widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the middle row, half an item height above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Half of ascent plus descent is the text's vertical midpoint relative to its baseline;
        // subtracting it centres each string on its row.
        float textOffset = (textPaint.ascent() + textPaint.descent()) / 2f;
        // 5 / 2 + 1 = 3, so rows -3 to 3 are drawn, seven in all.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.length) {
                continue;
            }
            // Only the middle row is drawn black.
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items[index], centerX, centerY + i * itemHeight + offset - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (WheelChangeListener listener : listeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down shows earlier items, dragging up later ones.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    // For example, with itemHeight 80 an offset of 100 passes 40, so currentItem
                    // drops by one and offset becomes 20; an offset of 180 steps twice and also
                    // ends at 20.
                    currentItem--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && currentItem < items.length - 1) {
                    currentItem++;
                    offset += itemHeight;
                }
                // At either end the loops stop stepping, so this clamp keeps the edge item from
                // being dragged more than half a row.
                offset = Math.max(-itemHeight / 2f, Math.min(offset, itemHeight / 2f));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any part-row drag is dropped, so the wheel snaps to currentItem without
                // animation.
                offset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (WheelChangeListener listener : listeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }
}
