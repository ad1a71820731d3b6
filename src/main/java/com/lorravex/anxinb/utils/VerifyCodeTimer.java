/*
 * Sends an SMS code request and disables the button for a countdown, driven by a java.util.Timer.
 * CountdownTask and the result handler call back into updateCountdown and stopCountdown. The
 * countdown starts before the request is sent, so the button is locked while the server has not
 * yet answered. State carries over between calls: buttonText keeps the label from the first
 * countdown, and each new start cancels any timer that is still running.
 */
package com.lorravex.anxinb.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lorravex.anxinb.models.SecurityCodeReq;
import com.lorravex.anxinb.network.RequestTask;

import java.util.Timer;

/**
 * Asks the server to send an SMS code and counts down on the button that asked for it. The
 * listener gets the code the server answers (onValue) and, when the countdown runs out,
 * onFinish(true): the code has expired. A refused request stops the countdown with
 * onFinish(false).
 */
public class VerifyCodeTimer {

    /** Seconds left. */
    int countdown;
    /**
     * Length of each countdown; countdown is reset to it at every start.
     */
    final int seconds;
    final Handler handler = new Handler(Looper.getMainLooper());
    ValueCallback listener;
    private Timer timer;
    private CharSequence buttonText;

    public VerifyCodeTimer(int seconds) {
        this.seconds = seconds;
    }

    public void setCallback(ValueCallback listener) {
        this.listener = listener;
    }

    /**
     * @param smsType 1 register, 2 login, 3 find password
     */
    public void sendCode(Activity activity, String phone, TextView button, int smsType) {
        SecurityCodeReq req = new SecurityCodeReq();
        SecurityCodeReq.Body body = new SecurityCodeReq.Body();
        body.setUsername(phone);
        body.setSmsType(smsType);
        req.setHead(new SecurityCodeReq.Head());
        req.setBody(body);
        startCountdown(button);
        new RequestTask(activity, ApiType.GET_SECURITY_CODE, req,
                new SecurityCodeResultHandler(this, activity, button)).execute(false);
    }

    public void requestCode(Activity activity, String phone, TextView button, int smsType) {
        sendCode(activity, phone, button, smsType);
    }

    private void startCountdown(TextView view) {
        cancelTimer();
        // Saved only once, so a restart during a countdown does not capture "N秒" as the label to
        // restore.
        if (buttonText == null) {
            buttonText = view.getText();
        }
        countdown = seconds;
        view.setEnabled(false);
        view.setText(countdown + "秒");
        timer = new Timer();
        // The first tick comes after one second, so the full count, for example 60秒 for 60
        // seconds, stays on the button for a whole second.
        timer.schedule(new CountdownTask(this, view), 1000, 1000);
    }

    /**
     * One tick: one second less on the button.
     */
    void updateCountdown(TextView view) {
        countdown--;
        view.setText(countdown + "秒");
    }

    /**
     * @param finished true when the countdown ran out, false when it was stopped early. A tick
     *                 still queued after the stop changes nothing.
     */
    void stopCountdown(TextView view, boolean finished) {
        // A second stop, or a stop when no countdown ran, does nothing and does not call the
        // listener again.
        if (timer == null) {
            return;
        }
        cancelTimer();
        countdown = 0;
        view.setEnabled(true);
        if (buttonText != null) {
            view.setText(buttonText);
        }
        if (listener != null) {
            listener.onFinish(finished);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
