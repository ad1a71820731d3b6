/*
 * Click listener that does nothing; attaching one makes a view clickable, so its taps are
 * absorbed.
 */
package com.lorravex.anxinb.adapters;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final InsuredPolicyAdapter adapter;

	NoopClickListener(InsuredPolicyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
	}
}
