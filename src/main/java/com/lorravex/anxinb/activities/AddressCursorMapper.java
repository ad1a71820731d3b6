/*
 * Builds a province list with nested cities from a cursor whose rows hold province code, province
 * name, city code and city name in columns 0 to 3.
 */
package com.lorravex.anxinb.activities;

import android.database.Cursor;

import com.lorravex.anxinb.data.CursorMapper;
import com.lorravex.anxinb.models.AddressModel;

import java.util.ArrayList;
import java.util.List;

class AddressCursorMapper extends CursorMapper<AddressModel> {

    final ChooseAddressActivity activity;

    AddressCursorMapper(ChooseAddressActivity a) { activity = a; }

    @Override
    public List<AddressModel> parseCursor(Cursor cursor) {
        ArrayList<AddressModel> list = new ArrayList<>();
        // 遍历所有数据，省份-城市形式
        while (cursor.moveToNext()) {
            AddressModel model;
            // Rows are grouped only against the last province added, so rows of one province must
            // be adjacent; codes A, B, A yield three provinces, not two.
            if (!list.isEmpty() &&
                    (list.get(list.size() - 1).getProvinceCode()).equals(cursor.getString(0))) {
                model = list.get(list.size() - 1);
            } else {
                model = new AddressModel();
                model.setProvinceCode(cursor.getString(0));
                model.setProvinceName(cursor.getString(1));
                list.add(model);
            }
            // A row with a null city code still creates its province but adds no city, so a
            // province can end up with an empty city list.
            if (cursor.isNull(2)) continue;
            AddressModel.CityModel city = model.newCityModel();
            city.setCityCode(cursor.getString(2));
            city.setCityName(cursor.getString(3));
            model.getCitys().add(city);
        }
        return list;
    }
}
