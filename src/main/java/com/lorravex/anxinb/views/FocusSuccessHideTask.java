package com.lorravex.anxinb.views;

import android.view.View;

class FocusSuccessHideTask implements Runnable {
    @Override
    public void run() {
        // GONE hides the focus view and also frees its layout space.
        view.setVisibility( View.GONE );
    }

    final FocusImageView view;

    FocusSuccessHideTask(FocusImageView focusImageView) {
        this.view = focusImageView;
    }
}
