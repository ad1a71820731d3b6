/*
 * Each execute call starts a new Thread named after the subclass; it runs a BackgroundRunnable
 * that posts a FinishedRunnable back through mainHandler.
 */
package com.lorravex.anxinb.data;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs runInBackground on its own thread and hands the result to onFinished on the main thread.
 *
 * @param <P>  parameter type
 * @param <Pr> progress type (not reported)
 * @param <R>  result type
 */
public abstract class BackgroundTask<P, Pr, R> {

    /**
     * Bound to the main looper at construction, so onFinished runs on the main thread whichever
     * thread created the task.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract R runInBackground(P... params);

    protected void onFinished(R result) {
    }

    @SafeVarargs
    public final void execute(P... params) {
        new Thread(new BackgroundRunnable<>(this, params), getClass().getSimpleName()).start();
    }
}
