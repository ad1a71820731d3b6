/*
 * Scroll listener that also receives a view that has become visible.
 */
package com.lorravex.anxinb.views;

import android.view.View;
import android.widget.AbsListView;

public interface ScrollItemListener extends AbsListView.OnScrollListener {
	  public void onScrollItemVisible(View v);
}
