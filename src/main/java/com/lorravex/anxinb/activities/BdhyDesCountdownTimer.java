/*
 * Feeds the flight-delay countdown into the progress list. Each tick writes fresh hour, minute and
 * second strings into the adapter and redraws it, and the end of the countdown hands control back
 * to the activity.
 */
package com.lorravex.anxinb.activities;

import android.os.CountDownTimer;

import com.lorravex.anxinb.adapters.FlightDelayProgressAdapter;
import com.lorravex.anxinb.utils.AppUtils;

/**
 * Countdown shown through FlightDelayProgressAdapter. When it ends, the detail is reloaded with
 * loadDetail(false).
 */
class BdhyDesCountdownTimer extends CountDownTimer {
    final BdhyDesActivity activity;
    final FlightDelayProgressAdapter progressAdapter;

    /**
     * millisInFuture is the whole countdown and countDownInterval is how often onTick runs, both
     * in milliseconds.
     */
    BdhyDesCountdownTimer(BdhyDesActivity a, long millisInFuture, long countDownInterval, FlightDelayProgressAdapter p) {
        super(millisInFuture, countDownInterval);
        activity = a;
        progressAdapter = p;
    }

    @Override
    public void onFinish() {
        // The reload runs once, when the time has fully run out.
        activity.loadDetail(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Splits whole seconds into hours, minutes and seconds. For example, 3725000 ms is 3725 s,
        // giving hour "1", minute "02" and second "05".
        long time = millisUntilFinished / 1000;
        int hours = (int) (time / 3600);
        int minutes = (int) ((time - hours * 3600) / 60);
        int seconds = (int) (time - hours * 3600 - minutes * 60);
        String hour = String.valueOf(hours);
        String minute = String.valueOf(minutes);
        String second = String.valueOf(seconds);
        // Minutes and seconds are zero-padded to two digits, but hours are not padded and are not
        // capped at 24.
        if (minute.length() == 1) {
            minute = AppUtils.concatObjects("0", minute);
        }
        if (second.length() == 1) {
            second = AppUtils.concatObjects("0", second);
        }

        progressAdapter.setHour(hour);
        progressAdapter.setMinute(minute);
        progressAdapter.setSecond(second);
        // Setting the strings alone shows nothing; notifyDataSetChanged makes the list call
        // getView again, which copies the new values into the status 2 row.
        progressAdapter.notifyDataSetChanged();
    }
}
