/*
 * Keeps the radio indicator row in step with swipes. The pager position is used directly as the
 * child index of pageIndicator, so that group must hold one RadioButton per page, in page order.
 */
package com.lorravex.anxinb.activities;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * 查看照片页面变化监听：选中与当前页对应的指示按钮
 */
class PicturePageChangeListener implements ViewPager.OnPageChangeListener {

	final PicturesActivity activity;

	PicturePageChangeListener(PicturesActivity activity) {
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
		((RadioButton) this.activity.pageIndicator
				.getChildAt(position)).setChecked(true);
	}
}
