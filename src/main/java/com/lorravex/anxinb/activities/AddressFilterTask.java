/*
 * Filters ChooseAddressActivity's province list by a city-name keyword off the UI thread and hands
 * the result to the activity's adapter and list. runInBackground records the keyword and builds
 * the filtered list; onFinished then uses that same keyword to choose between showing all groups
 * and the filtered view.
 */
package com.lorravex.anxinb.activities;

import android.text.TextUtils;

import com.lorravex.anxinb.data.BackgroundTask;
import com.lorravex.anxinb.models.AddressModel;

import java.util.ArrayList;
import java.util.List;

class AddressFilterTask extends BackgroundTask<String, Void, List> {
    final ChooseAddressActivity activity;

    AddressFilterTask(ChooseAddressActivity a) { activity = a; }

    /**
     * Written in runInBackground and read in onFinished, so onFinished relies on the background
     * step having run first.
     */
    private String keyword;

    @Override
    protected List runInBackground(String... params) {
        keyword = params[0];
        List<AddressModel> filteredData = new ArrayList<>();
        if (TextUtils.isEmpty(params[0])) {
            // An empty or null keyword returns the activity's own addresses list itself rather
            // than a new one.
            filteredData = activity.addresses;
        } else {
            filteredData.clear();
            for (AddressModel province : activity.addresses) {
                String provinceName = province.getProvinceName();
                String provinceCode = province.getProvinceCode();
                ArrayList<AddressModel.CityModel> list = province.getCitys();
                // Each province gets a fresh AddressModel holding copies of only the matching
                // cities, leaving the source models untouched.
                AddressModel model = new AddressModel();

                model.setProvinceName(provinceName);
                model.setProvinceCode(provinceCode);

                for (AddressModel.CityModel city : list) {
                    // Matching is a case-sensitive substring test; cities with a null name never
                    // match.
                    if (city.getCityName() != null && city.getCityName().indexOf(params[0].toString()) != -1) {
                        AddressModel.CityModel cityCopy = model.newCityModel();
                        cityCopy.setCityCode(city.getCityCode());
                        cityCopy.setCityName(city.getCityName());
                        model.getCitys().add(cityCopy);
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
