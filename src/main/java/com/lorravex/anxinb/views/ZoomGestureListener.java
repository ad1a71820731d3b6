/*
 * Receives the gestures a GestureDetector recognises on the zoom view: a confirmed single tap
 * calls the view's optional tap listener, and a double tap asks the shared touch listener to
 * toggle between base and zoomed scale.
 */
package com.lorravex.anxinb.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps on a ZoomImageView: a single tap goes to its tap listener, a double tap toggles the zoom.
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView view;
    final ZoomImageTouchListener touchListener;

    ZoomGestureListener(ZoomImageView view, ZoomImageTouchListener touchListener) {
        this.view = view;
        this.touchListener = touchListener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.tapListener != null) {
            view.tapListener.onAction();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        touchListener.resetZoom();
        return true;
    }
}
