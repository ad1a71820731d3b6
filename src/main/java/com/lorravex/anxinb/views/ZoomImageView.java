/*
 * Black-backed ImageView that fits the bitmap to the center and wires a touch listener and a
 * gesture detector for zooming. It records the fitted image's scale and unscaled size, computing
 * them immediately when the view has been laid out, or otherwise on the first pre-draw through
 * ZoomPreDrawListener.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    Matrix imageMatrix = new Matrix();
    float baseHeight;
    float baseWidth;
    GestureDetector gestureDetector;
    GestureListener movingListener;
    float scale;

    ResetListener tapListener;

    public ZoomImageView(Context context) {
        super(context, null);

        // The same touch listener is passed to ZoomGestureListener, so both share one gesture
        // state.
        ZoomImageTouchListener listener = new ZoomImageTouchListener(this);
        setOnTouchListener(listener);
        this.gestureDetector = new GestureDetector(getContext(),
                new ZoomGestureListener(this, listener));

        setBackgroundColor(Color.BLACK);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Reads the fitted matrix: ms[0] and ms[4] are the x and y scales, and ms[5] is the vertical
     * offset from centering.
     */
    final void updateImageMetrics() {
        imageMatrix.set(getImageMatrix());
        float[] ms = new float[9];
        imageMatrix.getValues(ms);

        // For a 1080x1920 view showing a 540x480 image at scale 2, the image is centered 480
        // pixels down, giving baseWidth 1080/2=540 and baseHeight (1920-960)/2=480; this assumes
        // the image fills the width.
        baseWidth = getWidth() / ms[0];
        baseHeight = (getHeight() - ms[5] * 2) / ms[4];
        scale = ms[0];
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A width of 0 means the view is not laid out yet, so the matrix would not be valid and
        // the calculation waits for the first pre-draw.
        if (getWidth() == 0) {
            ViewTreeObserver vto = getViewTreeObserver();
            vto.addOnPreDrawListener(new ZoomPreDrawListener(this));
        } else {
            updateImageMetrics();
        }
    }

    public void setOnMovingListener(GestureListener listener) {
        this.movingListener = listener;
    }

    public void setOnSingleTapListener(ResetListener listener) {
        this.tapListener = listener;
    }
}
