/*
 * Callback told that the item at a position was enabled or disabled.
 */
package com.lorravex.anxinb.adapters;

public interface ItemStateListener{
	void onItemStateChanged(int position, boolean enabled);
}
