/*
 * Click handler for one guide indicator dot; it remembers the dot's page index and switches
 * guidePager to that page.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

/**
 * 引导页指示点点击监听
 * 
 */
class PageIndexClickListener implements View.OnClickListener {

	final int index;
	final StartActivity activity;

	PageIndexClickListener(StartActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		this.activity.guidePager.setCurrentItem(index);
	}
}
