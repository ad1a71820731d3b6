/*
 * Thin wrappers over android.util.Log.
 */
package com.lorravex.anxinb.utils;

import android.util.Log;

/**
 * 日志输出. Three levels; the other names call them: log and d are debug, e and logError are
 * error.
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null msg into "null", because Log methods throw on a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The aliases below change only the name, never the level.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
