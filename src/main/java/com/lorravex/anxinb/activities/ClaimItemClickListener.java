/*
 * Passes a tapped claim row's position, captured when the row was bound, to the adapter's activity
 * through selectItem.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

class ClaimItemClickListener implements View.OnClickListener {
    final ClaimListAdapter adapter;
    final int position;

    ClaimItemClickListener(ClaimListAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectItem(position);
    }
}
