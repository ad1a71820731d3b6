/*
 * Divides its height into equal slots, one per entry of LETTERS, and draws each letter centred in
 * its slot, with the chosen one in red. onTouchEvent maps the touch height to a slot. When the
 * slot changes, it updates chosen, calls the TextResultListener and shows the letter in the
 * optional TextView. Lifting or cancelling clears the choice and hides that TextView.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of index letters. Touching or sliding over a letter reports it to the listener and
 * shows it in the text view set with setTextView until the finger is lifted.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private TextResultListener listener;
    private TextView textView;
    /**
     * Index into LETTERS of the highlighted letter; -1 means none.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(TextResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: height 540 and 27 letters give 20 pixel slots.
        float slot = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.RED : Color.GRAY);
            // ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // the slot's middle: y 70 for index 3 with 20 pixel slots.
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + slot / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y 65 of 540 gives 65 / 540 * 27 = 3.25, which is index 3, or C. The cast rounds
        // toward zero, so a touch just above the top still gives 0. Values of 27 and up lie below
        // the last slot and are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            // The listener fires only when the slot changes, so sliding within one letter reports
            // it once.
            chosen = index;
            if (listener != null) {
                listener.onTextChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }
}
