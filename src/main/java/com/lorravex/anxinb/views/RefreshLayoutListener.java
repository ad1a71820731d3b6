/*
 * Copies the header content's height into the list after a layout pass, when the height is
 * measured, then unregisters itself so the value is read only once.
 */
package com.lorravex.anxinb.views;

import android.view.ViewTreeObserver;

class RefreshLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    final RefreshListView refreshListView;

    RefreshLayoutListener(RefreshListView listView) {
        refreshListView = listView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        refreshListView.headerHeight = refreshListView.headerContent.getHeight();
        refreshListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
