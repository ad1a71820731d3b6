/*
 * Drives the ad carousel: each message moves the fragment's ViewPager forward one page (item 3
 * becomes 4). It then posts the next message five seconds later, but only while the fragment's
 * visible flag is true.
 */
package com.lorravex.anxinb.fragments;

import android.os.Handler;
import android.os.Message;

class AdsHandler extends Handler {
    final VpAdsFragment fragment;

    AdsHandler(VpAdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1);
        if (fragment.visible) {
            fragment.autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }
}
