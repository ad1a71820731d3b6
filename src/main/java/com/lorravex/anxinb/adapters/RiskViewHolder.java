/*
 * Row holder with no views that holds only a reference to its RiskAdapter.
 */
package com.lorravex.anxinb.adapters;

class RiskViewHolder {

    final RiskAdapter adapter;

    RiskViewHolder(RiskAdapter adapter) {
        this.adapter = adapter;
    }

}
