/*
 * Extends the date picker with hour, minute and second wheels, placed after the date wheels and
 * set to the current time. It also swaps in a listener type for the wider view. getDateTime joins
 * getDate with the time read from the three new wheels.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.util.AttributeSet;

import com.lorravex.anxinb.datepicker.wheelview.WheelChangeListener;
import com.lorravex.anxinb.datepicker.wheelview.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The date wheels plus hour, minute and second wheels, set to now.
 */
public class DateTimePickerView extends DatePickerView {

    WheelView hourWheel;
    WheelView minuteWheel;
    WheelView secondWheel;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        // Added after super returns, so these wheels sit to the right of the day wheel.
        hourWheel = addWheel(numbers(0, 23, "时"), now.get(Calendar.HOUR_OF_DAY));
        minuteWheel = addWheel(numbers(0, 59, "分"), now.get(Calendar.MINUTE));
        secondWheel = addWheel(numbers(0, 59, "秒"), now.get(Calendar.SECOND));
    }

    @Override
    WheelChangeListener createChangedListener() {
        // Runs inside the superclass constructor, before the time wheels below are assigned.
        return new DateTimePickerChangedListener(this);
    }

    /**
     * The selected date and time as yyyy-MM-dd HH:mm:ss.
     */
    public String getDateTime() {
        // The indexes equal the values because each list starts at 0: 9, 5 and 0 give " 09:05:00".
        return getDate() + String.format(Locale.US, " %02d:%02d:%02d", hourWheel.getCurrentItem(),
                minuteWheel.getCurrentItem(), secondWheel.getCurrentItem());
    }
}
