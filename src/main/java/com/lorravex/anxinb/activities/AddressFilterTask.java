package com.lorravex.anxinb.activities;

import android.text.TextUtils;

import com.lorravex.anxinb.data.BackgroundTask;
import com.lorravex.anxinb.models.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters provinces by city name in the background, then sets the adapter items and picks the list
 * mode.
 */
class AddressFilterTask extends BackgroundTask<String, Void, List> {
    final ChooseAddressActivity activity;

    AddressFilterTask(ChooseAddressActivity a) { activity = a; }

    private String keyword;

    @Override
    protected List runInBackground(String... params) {
        // Kept so that onFinished can choose between showAll and showFiltered.
        keyword = params[0];
        List<AddressModel> filteredData = new ArrayList<>();
        // An empty keyword returns activity.addresses itself as the result.
        if (TextUtils.isEmpty(params[0])) {
            filteredData = activity.addresses;
        } else {
            filteredData.clear();
            for (AddressModel m : activity.addresses) {
                String provinceName = m.getProvinceName();
                String provinceCode = m.getProvinceCode();
                ArrayList<AddressModel.CityModel> list = m.getCitys();
                // Fresh province and city models are built, so the full list is left unchanged by
                // filtering.
                AddressModel model = new AddressModel();

                model.setProvinceName(provinceName);
                model.setProvinceCode(provinceCode);

                for (AddressModel.CityModel m1 : list) {
                    // This is a plain substring match on the city name only, and province names
                    // are not searched.
                    if (m1.getCityName() != null && m1.getCityName().indexOf(params[0].toString()) != -1) {
                        AddressModel.CityModel model1 = model.newCityModel();
                        model1.setCityCode(m1.getCityCode());
                        model1.setCityName(m1.getCityName());
                        model.getCitys().add(model1);
                    }
                }

                // 有匹配的城市时才显示该省份及匹配的城市
                if (!model.getCitys().isEmpty()) {
                    filteredData.add(model);
                }
            }
        }
        return filteredData;
    }

    @Override
    protected void onFinished(List result) {
        activity.addressAdapter.setAddresses(result);
        if (TextUtils.isEmpty(keyword)) {
            activity.addressList.showAll();
        } else {
            activity.addressList.showFiltered();
        }
    }
}
