/*
 * Posted by BackgroundRunnable to the task's mainHandler, so onFinished runs on the main thread
 * with the computed result.
 */
package com.lorravex.anxinb.data;

/**
 * The main-thread part of a BackgroundTask: delivers the result.
 */
class FinishedRunnable<R> implements Runnable {
    final BackgroundTask<?, ?, R> task;
    final R result;

    FinishedRunnable(BackgroundTask<?, ?, R> task, R result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.onFinished(result);
    }
}
