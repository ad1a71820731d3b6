/*
 * One-time pre-draw hook that computes ZoomImageView's image metrics once its size is known.
 */
package com.lorravex.anxinb.views;

import android.view.ViewTreeObserver;

class ZoomPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ZoomImageView view;

    ZoomPreDrawListener(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public boolean onPreDraw() {
        view.updateImageMetrics();
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        // Removing itself first ensures the metrics are computed once; returning true lets the
        // draw go ahead.
        return true;
    }
}
