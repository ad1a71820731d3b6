/*
 * When the year or month wheel stops scrolling, rebuilds the day wheel for the chosen month.
 */
package com.lorravex.anxinb.views;

import com.lorravex.anxinb.datepicker.wheelview.WheelChangeListener;
import com.lorravex.anxinb.datepicker.wheelview.WheelView;

class DatePickerChangedListener implements WheelChangeListener {
    @Override
    public void onScrollingStarted(WheelView wheel) {}

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The year wheel index is an offset from START_YEAR, and the month index is zero-based:
        // index 0 is month 1.
        int year = picker.yearWheel.getCurrentItem() + DatePickerView.START_YEAR;
        int month = picker.monthWheel.getCurrentItem() + 1;
        // Rebuilding the day wheel for the new year and month keeps the day choices in range for
        // that month.
        picker.updateDayWheel(year, month);
        new StringBuilder()
                .append((picker.yearWheel.getCurrentItem() + DatePickerView.START_YEAR))
                .append("-")
                .append(
                        (picker.monthWheel.getCurrentItem() + 1) < 10 ? "0"
                                + (picker.monthWheel.getCurrentItem() + 1) : (picker.monthWheel
                                .getCurrentItem() + 1))
                .append("-")
                .append(
                        (picker.dayWheel.getCurrentItem() + 1) < 10 ? "0"
                                + (picker.dayWheel.getCurrentItem() + 1) : (picker.dayWheel
                                .getCurrentItem() + 1)).toString();

    }

    final DatePickerView picker;

    DatePickerChangedListener(DatePickerView datepicker) {
        this.picker = datepicker;
    }
}
