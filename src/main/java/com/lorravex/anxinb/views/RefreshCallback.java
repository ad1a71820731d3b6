/*
 * Callbacks for a pull-to-refresh request and for a load-more request.
 */
package com.lorravex.anxinb.views;

public interface RefreshCallback {
    void onRefresh();
    void onLoadMore();
}
