/*
 * Runs on the thread started by BackgroundTask.execute, then wraps the result in a
 * FinishedRunnable posted to the task's main-looper Handler.
 */
package com.lorravex.anxinb.data;

/**
 * The worker-thread part of a BackgroundTask: computes the result, then posts it to the main
 * thread.
 */
class BackgroundRunnable<P, R> implements Runnable {
    final BackgroundTask<P, ?, R> task;
    final P[] params;

    BackgroundRunnable(BackgroundTask<P, ?, R> task, P[] params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        // If this throws, the thread ends and onFinished is never called.
        R result = task.runInBackground(params);
        task.mainHandler.post(new FinishedRunnable<>(task, result));
    }
}
