/*
 * Back-button handler that leaves ProductDetailActivity through ActivityUtils.back.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ProductDetailBackClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailBackClickListener(ProductDetailActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.back(activity);
    }

}
