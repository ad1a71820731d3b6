/*
 * Expands or collapses the progress section of one claim row when the row is tapped.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;

import com.md.apic.R;

class ClaimToggleListener implements View.OnClickListener {

	final LipeiRecordAdapter owner;
	final ClaimViewHolder holder;
	final com.lorravex.anxinb.models.LiPeiRecordRsp.Claims claims;


	ClaimToggleListener(LipeiRecordAdapter owner, ClaimViewHolder holder,
			com.lorravex.anxinb.models.LiPeiRecordRsp.Claims claims) {
		this.owner = owner;
		this.holder = holder;
		this.claims = claims;
	}

	@Override
	public void onClick(View v) {
		// selectedIndex lives on the adapter, not the row, so every row's listener reads and flips
		// the same value. A value of 0 collapses this row and sets 1, 1 expands it and sets 0, and
		// any other value does nothing.
		if (owner.selectedIndex == 0) {
			holder.progressCircleLayout.setVisibility(View.GONE);
			holder.arrowView
					.setBackgroundResource(R.drawable.lipei_up_arrow);
			holder.progressLayout.setVisibility(View.GONE);
			owner.selectedIndex = 1;
		} else if (owner.selectedIndex == 1) {
			holder.progressCircleLayout.setVisibility(View.VISIBLE);
			holder.arrowView
					.setBackgroundResource(R.drawable.lipei_down_arrow);
			// The progress list is shown again only when the claim has at least one progress
			// entry.
			if (claims.getClaimProgress().size() > 0) {
				holder.progressLayout.setVisibility(View.VISIBLE);
			}
			owner.selectedIndex = 0;
		}
	}
}
