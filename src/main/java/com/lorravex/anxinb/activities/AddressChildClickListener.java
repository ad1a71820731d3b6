package com.lorravex.anxinb.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lorravex.anxinb.models.AddressModel;
import com.lorravex.anxinb.models.AddressResultModel;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.adapters.AddressExpandableAdapter;

/**
 * Returns the tapped city with its province to the caller as RESULT_OK, then closes the screen.
 */
class AddressChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseAddressActivity activity;

    AddressChildClickListener(ChooseAddressActivity a) { activity = a; }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        Intent it = new Intent();
        AddressExpandableAdapter adapter = (AddressExpandableAdapter) parent.
                getExpandableListAdapter();
        // The group is the province and the child is its city, both read from the adapter at the
        // tapped positions.
        AddressModel model = (AddressModel) adapter.getGroup(groupPosition);

        AddressModel.CityModel cityModel = (AddressModel.CityModel) adapter.getChild(
                groupPosition, childPosition);

        AddressResultModel model1 = new AddressResultModel();
        model1.setCityCode(cityModel.getCityCode());
        model1.setCityName(cityModel.getCityName());
        model1.setProvinceCode(model.getProvinceCode());
        model1.setProvinceName(model.getProvinceName());
        // The extra key is "bankName" even though it carries an AddressResultModel, so callers
        // must read that key.
        it.putExtra("bankName", model1);
        activity.setResult(Activity.RESULT_OK, it);
        ActivityUtils.finishActivity(activity);
        // Returning true marks the click as handled.
        return true;
    }
}
