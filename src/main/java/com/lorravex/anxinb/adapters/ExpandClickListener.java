/*
 * Toggles a policy row's detail panel and arrow icon. It also records the row in the adapter's
 * expanded map, so getView restores the same state when the row is rebuilt.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;
import android.widget.ImageView;

import com.md.apic.R;

class ExpandClickListener implements View.OnClickListener {

    final PolicyAdapter adapter;
    final int position;

    ExpandClickListener(PolicyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both views come from tags that PolicyAdapter sets on the click area, keyed by their
        // resource ids. Nothing happens if the panel tag is missing.
        View ldl = (View) v.getTag(R.id.lin_risk_bar_show);
        ImageView arrow = (ImageView) v.getTag(R.id.txt_ba_zs);
        if (ldl != null) {
            if (ldl.getVisibility() == View.GONE) {
                ldl.setVisibility(View.VISIBLE);
                arrow.setImageResource(R.drawable.pic_wdlp_ba_look);
                adapter.expandedPositions.put(position, position);
            } else {
                ldl.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.pic_wdlp_ba_nomal);
                adapter.expandedPositions.delete(position);
            }
        }
    }
}
