/*
 * Copies each name in DATABASES from the assets when the saved version differs or the file is
 * absent. The new version is recorded only if every copy in that run succeeded. copyAsset streams
 * the asset in 8 KB chunks and removes a half-written file on error.
 */
package com.lorravex.anxinb.db;

import android.content.Context;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the shipped databases (assets/&lt;DatabaseName&gt;) in the app's database folder: on the
 * first start, whenever DB_FILE_VERSION differs from the dbFileVersion kept in the prefs, and when
 * the file is missing.
 */
public class DatabaseHelper {

    /** Raise when a database file in the assets changes. */
    public static final int DB_FILE_VERSION = 1;

    private static final String[] DATABASES = {DatabaseName.bankinfo};

    public DatabaseHelper(Context context) {
        // The cast requires the application context; any other context type throws
        // ClassCastException.
        MyApplication app = (MyApplication) context;
        boolean newVersion = app.getDbVersion() != DB_FILE_VERSION;
        boolean copied = true;
        for (String name : DATABASES) {
            File file = context.getDatabasePath(name);
            if (newVersion || !file.exists()) {
                // &= keeps copied false once any copy fails, while the loop still tries the
                // remaining files.
                copied &= copyAsset(context, name, file);
            }
        }
        // If the version is new but a copy failed, the old version stays saved, so every file is
        // copied again on the next start.
        if (newVersion && copied) {
            app.saveDbVersion(DB_FILE_VERSION);
        }
    }

    private static boolean copyAsset(Context context, String name, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(name);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.error("DatabaseHelper", "数据库复制失败: " + name + " " + e);
            // Removes the partial file so the exists check on a later start does not take it for a
            // good copy.
            target.delete();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
