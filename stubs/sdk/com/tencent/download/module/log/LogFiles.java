// Stand-in for the Tencent downloader's log-file module: warnings and errors go to the Android
// log and are appended to one file per day, filesDir/download_log/yyyyMMdd.log, which
// getLogFilePath names (for upload). Without a context (no Downloader made yet) there are no
// files and getLogFilePath gives null.
package com.tencent.download.module.log;

import android.content.Context;
import android.util.Log;

import com.tencent.download.DownloadEnv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFiles {

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
        append("E", tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, String.valueOf(message), error);
        append("W", tag, message, error);
    }

    public static String getLogFilePath(Date date) {
        File directory = directory();
        if (directory == null) {
            return null;
        }
        return new File(directory, new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".log").getPath();
    }

    private static File directory() {
        Context context = DownloadEnv.getContext();
        return context == null ? null : new File(context.getFilesDir(), "download_log");
    }

    private static synchronized void append(String level, String tag, String message, Throwable error) {
        Date now = new Date();
        String path = getLogFilePath(now);
        if (path == null) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"))) {
            out.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": "
                    + message);
            if (error != null) {
                error.printStackTrace(out);
            }
        } catch (IOException e) {
            Log.w("LogFiles", "cannot write " + file + ": " + e);
        }
    }
}
