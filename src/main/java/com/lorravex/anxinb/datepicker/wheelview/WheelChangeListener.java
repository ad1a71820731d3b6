/*
 * Started fires on a drag's first move; finished fires on release or cancel.
 */
package com.lorravex.anxinb.datepicker.wheelview;

/**
 * Told when the user starts and stops turning a WheelView.
 */
public interface WheelChangeListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
