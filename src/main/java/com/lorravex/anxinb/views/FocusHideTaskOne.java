package com.lorravex.anxinb.views;

import android.view.View;

class FocusHideTaskOne implements Runnable {
    @Override
    public void run() {
        // GONE hides the focus view and also frees its layout space.
        view.setVisibility( View.GONE );
    }

    final FocusImageView view;

    FocusHideTaskOne(FocusImageView focusImageView) {
        this.view = focusImageView;
    }
}
