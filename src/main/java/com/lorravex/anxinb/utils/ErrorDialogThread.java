/*
 * Shows the crash error dialog on a thread of its own. The thread gets a Looper first, because the
 * dialog needs one to be created and shown there.
 */
package com.lorravex.anxinb.utils;

import android.content.Context;
import android.os.Looper;

/**
 * 在带 Looper 的线程中显示错误提示
 */
class ErrorDialogThread extends Thread {
    /** 所属的 CrashHandler */
    final CrashHandler owner;
    /** 上下文 */
    final Context context;
    /**
     * The text that showErrorDialog is given.
     */
    final String error;

    ErrorDialogThread(final CrashHandler owner, final Context context,
               final String error) {
        super();
        this.owner = owner;
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        // A new thread has no Looper. Prepare one so the dialog can be shown here, then loop to
        // keep the thread alive.
        Looper.prepare();
        CrashHandler.showErrorDialog(context, error);
        Looper.loop();
    }
}
