/*
 * Turns a tapped city row in the address list into an AddressResultModel and returns it to the
 * caller of ChooseAddressActivity. The province comes from the group at groupPosition and the city
 * from the child under it; both codes and names go into the result, RESULT_OK is set and the
 * activity is finished.
 */
package com.lorravex.anxinb.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lorravex.anxinb.models.AddressModel;
import com.lorravex.anxinb.models.AddressResultModel;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.adapters.AddressExpandableAdapter;

class AddressChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseAddressActivity activity;

    AddressChildClickListener(ChooseAddressActivity a) { activity = a; }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        Intent intent = new Intent();
        // The cast assumes the list was given an AddressExpandableAdapter; any other adapter type
        // throws ClassCastException here.
        AddressExpandableAdapter adapter = (AddressExpandableAdapter) parent.
                getExpandableListAdapter();
        AddressModel province = (AddressModel) adapter.getGroup(groupPosition);

        AddressModel.CityModel cityModel = (AddressModel.CityModel) adapter.getChild(
                groupPosition, childPosition);

        AddressResultModel result = new AddressResultModel();
        result.setCityCode(cityModel.getCityCode());
        result.setCityName(cityModel.getCityName());
        result.setProvinceCode(province.getProvinceCode());
        result.setProvinceName(province.getProvinceName());
        // The result travels under the key "bankName", so the receiving screen must read that key.
        intent.putExtra("bankName", result);
        activity.setResult(Activity.RESULT_OK, intent);
        ActivityUtils.finishActivity(activity);
        // Returning true marks the click as handled.
        return true;
    }
}
