/*
 * Keeps VpAdsFragment's indicator dots in step with its ViewPager; only onPageSelected does
 * anything.
 */
package com.lorravex.anxinb.fragments;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * Checks the indicator dot of the ad shown; the pager pages run past the ad count, so the page is
 * taken modulo pageCount.
 */
class AdsPageChangeListener implements ViewPager.OnPageChangeListener {
    final VpAdsFragment fragment;

    AdsPageChangeListener(VpAdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * For example, with pageCount 3, page 7 checks dot 7 % 3 = 1; every child of the indicator
     * group must be a RadioButton or the cast throws.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) fragment.indicatorGroup.getChildAt(position % fragment.pageCount)).setChecked(true);
    }
}
