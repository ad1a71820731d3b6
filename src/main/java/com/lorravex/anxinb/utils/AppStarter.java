/*
 * Resets the process-wide request bookkeeping when the app starts, then logs the start.
 */
package com.lorravex.anxinb.utils;

import com.lorravex.anxinb.MyApplication;

/**
 * Runs first in MyApplication.onCreate: clears what a previous start of the app left in the
 * process-wide state, so the new start begins with no request marked as pending.
 */
public class AppStarter {

    public void start() {
        // Locks on the collection itself, so the clear cannot interleave with other code that
        // synchronizes on pendingRequests.
        synchronized (MyApplication.pendingRequests) {
            MyApplication.pendingRequests.clear();
        }
        LogUtil.info("AppStarter", "应用启动");
    }
}
