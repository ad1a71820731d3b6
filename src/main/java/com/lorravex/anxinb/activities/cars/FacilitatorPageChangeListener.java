/*
 * Maps the gallery's selected page back to a facilitator index and reloads the map markers. The
 * page list built by FacilitatorResponseHandler has a copy of the last facilitator at the front
 * and a copy of the first at the end. Landing on either copy jumps, without animation, to the
 * matching real page, so swiping appears to loop.
 */
package com.lorravex.anxinb.activities.cars;

import android.support.v4.view.ViewPager;

import com.lorravex.anxinb.utils.LogUtil;

class FacilitatorPageChangeListener implements ViewPager.OnPageChangeListener {

    final  ScreenBrokenFacilitatorChooseActivity activity;

    FacilitatorPageChangeListener(ScreenBrokenFacilitatorChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (!activity.nearbyFacilitators.isEmpty()) {
            if (activity.nearbyFacilitators.size() == 1) {
                activity.currentIndex = 0;
            } else {
                // 首尾各有一个补位页，滑到补位页时跳回对应的真实页
                int size = activity.nearbyFacilitators.size();
                if (position == 0) {
                    // Here size counts the padded list. With three facilitators the pages are C,
                    // A, B, C, A (size 5). Page 0 jumps to page 3, the real C, and page 4 jumps to
                    // page 1, the real A. Pages 1 to 3 give indexes 0 to 2.
                    activity.currentIndex = size - 2;
                    activity.gallery.setCurrentItem(activity.currentIndex, false);
                } else if (position == size - 1) {
                    activity.currentIndex = 0;
                    activity.gallery.setCurrentItem(1, false);
                } else {
                    activity.currentIndex = position - 1;
                }
            }
            LogUtil.d("bdmap", "选择了第" + activity.currentIndex + "个");
            // Markers are reloaded after every selection on a non-empty list, using the index just
            // set.
            activity.reloadMarkers();
        }
    }
}
