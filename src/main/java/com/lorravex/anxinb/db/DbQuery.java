/*
 * Each call opens the named copied database read-only, runs one raw query, lets the mapper build
 * the list and closes both cursor and database.
 */
package com.lorravex.anxinb.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.data.CursorMapper;

import java.util.List;

/**
 * Read-only queries on the shipped databases.
 */
public class DbQuery {

    /**
     * @param db   a DatabaseName
     * @param args values for the "?" in sql, or null
     */
    public static <T> List<T> queryList(String db, String sql, String[] args, CursorMapper<T> mapper) {
        // The file must already have been copied by DatabaseHelper; opening read-only fails if it
        // is absent.
        String path = MyApplication.instance.getDatabasePath(db).getPath();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, args);
            return mapper.parseCursor(cursor);
        } finally {
            // Runs even when the mapper throws; the mapper must read everything before returning,
            // since the cursor is closed here.
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
    }
}
