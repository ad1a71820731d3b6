/*
 * Moves a ProgressPieView's shown progress one unit at a time toward targetProgress, resending
 * message 0 after the view's animDelay until the two match. The handler reads and writes the
 * view's currentProgress directly, so it and the view share that state.
 */
package com.lorravex.anxinb.views;

import android.os.Handler;
import android.os.Message;

class ProgressAnimHandler extends Handler {
    final ProgressPieView pieView;
    int targetProgress;

    ProgressAnimHandler(ProgressPieView view) {
        this.pieView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if(this.pieView.currentProgress > this.targetProgress) {
            this.pieView.setCurrentProgress(this.pieView.currentProgress - 1);
            this.sendEmptyMessageDelayed(0, (long)this.pieView.animDelay);
        } else if(this.pieView.currentProgress < this.targetProgress) {
            this.pieView.setCurrentProgress(this.pieView.currentProgress + 1);
            this.sendEmptyMessageDelayed(0, (long)this.pieView.animDelay);
        } else {
            // Once the values are equal, any queued step messages are dropped so the loop stops.
            this.removeMessages(0);
        }

    }
}
