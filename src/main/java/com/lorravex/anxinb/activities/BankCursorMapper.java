/*
 * Reads bank rows from a cursor into BankSortModel objects, looking up the sort, b_u_code and
 * b_name columns by name so their order in the query does not matter.
 */
package com.lorravex.anxinb.activities;

import android.database.Cursor;
import android.text.TextUtils;

import com.lorravex.anxinb.data.CursorMapper;
import com.lorravex.anxinb.models.BankSortModel;

import java.util.ArrayList;
import java.util.List;

class BankCursorMapper extends CursorMapper<BankSortModel> {

    final ChooseBankActivity activity;

    BankCursorMapper(ChooseBankActivity a) { activity = a; }

    @Override
    public List<BankSortModel> parseCursor(Cursor cursor) {
        ArrayList<BankSortModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            BankSortModel model = new BankSortModel();
            String sort = cursor.getString(cursor.getColumnIndex("sort"));
            // An empty or null sort value becomes "#", so every bank gets a non-empty section
            // letter for grouping.
            model.setSortLetters(TextUtils.isEmpty(sort) ? "#" : sort);
            model.setBankCode(cursor.getString(cursor.getColumnIndex("b_u_code")));
            model.setBankName(cursor.getString(cursor.getColumnIndex("b_name")));

            list.add(model);
        }
        return list;
    }

}
