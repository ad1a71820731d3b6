/*
 * Click listener that starts loading more items on the owning list when tapped.
 */
package com.lorravex.anxinb.views;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RefreshListView refreshListView;

    RetryClickListener(RefreshListView listView) {
        refreshListView = listView;
    }

    @Override
    public void onClick(View view) {
        refreshListView.startLoadMore();
    }
}
