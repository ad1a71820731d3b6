/*
 * Back-button handler that leaves ProductDetailTkmxActivity through ActivityUtils.back.
 */
package com.lorravex.anxinb.activities;

import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;

class ProductDetailTkmxBackClickListener implements View.OnClickListener {

    final ProductDetailTkmxActivity activity;

    ProductDetailTkmxBackClickListener(ProductDetailTkmxActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.back(activity);
    }

}
