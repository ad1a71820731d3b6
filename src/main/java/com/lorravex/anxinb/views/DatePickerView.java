/*
 * Builds three equal-width wheels in a row and keeps the day wheel's items matched to the chosen
 * year and month. The constructor makes the wheels and sets them to today. It then attaches the
 * listener from createChangedListener to the year and month wheels, so scrolling either can
 * refresh the day wheel through updateDayWheel. getDate reads the wheel indexes back into a date
 * string.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorravex.anxinb.datepicker.wheelview.WheelChangeListener;
import com.lorravex.anxinb.datepicker.wheelview.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels, set to today. Year index 0 is 1950 and the last year is the current
 * one; month and day index 0 are the 1st.
 */
public class DatePickerView extends LinearLayout {

    static final int START_YEAR = 1950;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The year list runs from START_YEAR to the current year, so the current year's index is
        // year - START_YEAR.
        yearWheel = addWheel(numbers(START_YEAR, year, "年"), year - START_YEAR);
        // Calendar.MONTH is 0-based, so it is already the index in a list that starts at month 1.
        monthWheel = addWheel(numbers(1, 12, "月"), now.get(Calendar.MONTH));
        // Added empty because updateDayWheel writes into dayWheel, which must exist first.
        dayWheel = addWheel(new String[0], 0);
        updateDayWheel(year, now.get(Calendar.MONTH) + 1);
        // Set after the day list is filled; day 1 is index 0.
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        // Called from the constructor, so an override runs before a subclass's own fields are set.
        WheelChangeListener listener = createChangedListener();
        yearWheel.addScrollingListener(listener);
        monthWheel.addScrollingListener(listener);
    }

    WheelChangeListener createChangedListener() {
        return new DatePickerChangedListener(this);
    }

    final WheelView addWheel(String[] items, int current) {
        WheelView wheel = new WheelView(getContext());
        wheel.setItems(items);
        wheel.setCurrentItem(current);
        // Width 0 with weight 1 gives every wheel an equal share of the row.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    static String[] numbers(int from, int to, String unit) {
        String[] items = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            // Pads single digits, so 5 becomes 05 followed by the unit.
            items[i - from] = (i < 10 ? "0" + i : String.valueOf(i)) + unit;
        }
        return items;
    }

    /**
     * Gives the day wheel as many days as the month has; a day past the end moves to the last day.
     */
    public void updateDayWheel(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year and month set next decide the
        // month's length.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The month's real length, leap years included: for example 29 for February of a leap
        // year.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setItems(numbers(1, days, "日"));
    }

    /**
     * The selected date as yyyy-MM-dd.
     */
    public String getDate() {
        // Indexes turn back into values, so all three at 0 give 1950-01-01. Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", yearWheel.getCurrentItem() + START_YEAR,
                monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
    }
}
