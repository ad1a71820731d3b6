/*
 * Timer tick that posts a CountdownRunnable to the timer's handler, so the view updates run on
 * that handler's thread, not on the Timer thread.
 */
package com.lorravex.anxinb.utils;

import android.widget.TextView;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final VerifyCodeTimer timer;
    final TextView view;

    CountdownTask(VerifyCodeTimer timer, TextView view) {
        this.timer = timer;
        this.view = view;
    }

    @Override
    public void run() {
        timer.handler.post(new CountdownRunnable(this));
    }
}
