/*
 * Draws the view's drawable through a BitmapShader so that only a centred circle of it shows, then
 * strokes an optional ring over the circle's edge. The constructor reads the ring width and colour
 * once. On every draw, onDraw turns the drawable into a bitmap with toBitmap, scales it to cover
 * the view and paints the circle inside the ring. Nothing is drawn while the drawable is missing
 * or the view has no size.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorravex.anxinb.StyleableIds;

/**
 * ImageView that shows its image cropped to a centred circle, with an optional ring (attributes
 * border_width and border_color).
 */
public class CircleImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ring thickness in pixels. A value of 0 draws no ring and lets the image fill the full
     * radius.
     */
    private int borderWidth;
    private int borderColor = Color.BLACK;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, so values can come from the theme as
        // well as from the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(StyleableIds.CircleImageView_border_width, 0);
        borderColor = a.getColor(StyleableIds.CircleImageView_border_color, Color.BLACK);
        a.recycle();
        // Stroke style centres the ring on the circle's path, and onDraw relies on this to place
        // it.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        // The circle fits the shorter side: a 200 by 100 view gets radius 50.
        float radius = Math.min(width, height) / 2f;
        // Centre-crop the bitmap into the view.
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats the edge pixels if the circle reaches past the scaled bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
        // The image circle stops where the ring starts: with radius 50 and border 4, it has radius
        // 46.
        canvas.drawCircle(width / 2f, height / 2f, radius - borderWidth, bitmapPaint);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke of width 4 at radius 48 spans 46 to 50, so the ring sits between the image
            // edge and the view edge.
            canvas.drawCircle(width / 2f, height / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used as is.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colours, take the view's size instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        // If a size is still 0 or less there is nothing to render, and onDraw then draws nothing.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Renders any other drawable into a new ARGB bitmap of that size.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
