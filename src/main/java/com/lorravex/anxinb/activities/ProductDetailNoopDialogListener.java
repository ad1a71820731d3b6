/*
 * Dialog button handler for ProductDetailActivity that does nothing on click.
 */
package com.lorravex.anxinb.activities;

import android.content.DialogInterface;

class ProductDetailNoopDialogListener implements DialogInterface.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailNoopDialogListener(ProductDetailActivity c) {
        activity = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }

}
