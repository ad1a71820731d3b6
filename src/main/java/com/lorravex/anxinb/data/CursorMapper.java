/*
 * Implemented per query and passed to DbQuery.queryList, which closes the cursor afterwards.
 */
package com.lorravex.anxinb.data;

import android.database.Cursor;

import java.util.List;

/**
 * Turns the rows of a query into objects.
 */
public abstract class CursorMapper<T> {

    public abstract List<T> parseCursor(Cursor cursor);
}
