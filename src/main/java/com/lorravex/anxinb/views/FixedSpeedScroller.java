/*
 * Scroller that makes every scroll last 1500 ms and installs itself in a ViewPager by replacing
 * the pager's private mScroller field through reflection.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class FixedSpeedScroller extends Scroller{
    private int duration = 1500;//切换的速度 
    public FixedSpeedScroller(Context context) {
        super(context);
    }
    public void attachToViewPager(ViewPager viewPager) {
        try {
            // If the field lookup or assignment fails, the stack trace is printed and the pager
            // keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed in is ignored in favour of the fixed value.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
