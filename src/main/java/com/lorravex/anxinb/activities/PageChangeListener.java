/*
 * Keeps the guide page's controls in step with the pager: the enter button is shown only on the
 * last entry of guideImages, and the radio button at the selected index in pointGroup is checked.
 */
package com.lorravex.anxinb.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

/**
 * 引导页页面变化监听
 * 
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final StartActivity activity;

	PageChangeListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position == this.activity.guideImages.length - 1) {
			this.activity.enterButton.setVisibility(View.VISIBLE);
		} else {
			this.activity.enterButton.setVisibility(View.GONE);
		}
		((RadioButton) this.activity.pointGroup
				.getChildAt(position)).setChecked(true);
	}
}
