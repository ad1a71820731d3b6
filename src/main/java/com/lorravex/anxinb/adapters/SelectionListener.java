/*
 * Callback for a chosen item; CompensationStateAdapter calls it with the clicked row's item.
 */
package com.lorravex.anxinb.adapters;

public interface SelectionListener {
    void onSelected(Object item);
}
