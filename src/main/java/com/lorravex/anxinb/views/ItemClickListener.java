/*
 * Callback that receives a clicked item, its view and its position in the list.
 */
package com.lorravex.anxinb.views;

import android.view.View;

public interface ItemClickListener {
	void onItemClicked(Object item, View view, int position);
}
