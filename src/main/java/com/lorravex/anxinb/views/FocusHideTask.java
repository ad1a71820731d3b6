/*
 * Hides its FocusImageView when run; the view posts separate instances for the timeout, success
 * and failure hides.
 */
package com.lorravex.anxinb.views;

import android.view.View;

class FocusHideTask implements Runnable {
    @Override
    public void run() {
        // GONE hides the focus view and also frees its layout space.
        view.setVisibility( View.GONE );
    }

    final FocusImageView view;

    FocusHideTask(FocusImageView focusImageView) {
        this.view = focusImageView;
    }
}
