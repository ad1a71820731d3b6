/*
 * Click listener that keeps a reference to the list but does nothing on click.
 */
package com.lorravex.anxinb.views;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final RefreshListView refreshListView;

    NoOpClickListener(RefreshListView listView) {
        refreshListView = listView;
    }

    @Override
    public void onClick(View view) {
    }
}
