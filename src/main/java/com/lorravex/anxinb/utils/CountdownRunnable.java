/*
 * One countdown step: while the timer's countdown is above zero it updates the view; otherwise it
 * stops the countdown with true.
 */
package com.lorravex.anxinb.utils;

class CountdownRunnable implements Runnable {
    final CountdownTask task;
    CountdownRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.timer.countdown > 0) {
            task.timer.updateCountdown(task.view);
        } else {
            task.timer.stopCountdown(task.view, true);
        }
    }
}
