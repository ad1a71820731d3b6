/*
 * Opens a dialog for the host number of the first entry in ServicePhoneFragment's phoneList; the
 * list must be loaded and non-empty before a click.
 */
package com.lorravex.anxinb.fragments;

import android.view.View;

import com.lorravex.anxinb.utils.MessageUtils;

class ServicePhoneCallClickListener implements View.OnClickListener {

    final ServicePhoneFragment phoneFragment;

    ServicePhoneCallClickListener(ServicePhoneFragment phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    @Override
    public void onClick(View v) {
        MessageUtils.showDialog(phoneFragment.mActivity, phoneFragment.phoneList.get(0).getHostNumber());
    }
}
