/*
 * Turns a tap on a service phone row into a dial string and asks the user to confirm it, storing
 * the string on ServicePhoneFragment.
 */
package com.lorravex.anxinb.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.MessageUtils;

class ServicePhoneItemClickListener implements AdapterView.OnItemClickListener {

    final ServicePhoneFragment phoneFragment;

    ServicePhoneItemClickListener(ServicePhoneFragment phoneFragment)
    {
        this.phoneFragment = phoneFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Nothing happens while hostNumber is already set; it is written here and never cleared in
        // this class.
        if (phoneFragment.hostNumber == null) {   // 号码为空时才处理
            if (!CommonUtils.isBlank(phoneFragment.phoneList.get(position).getExtensionNumber())) {  // 分机号不为空：主叫号码,分机号
                // With host "12345" and extension "6" the stored number becomes "12345,6".
                phoneFragment.hostNumber = phoneFragment.phoneList.get(position).getHostNumber()
                        + "," + phoneFragment.phoneList.get(position).getExtensionNumber();
            } else { // 分机号码为空，则为主叫号码
                phoneFragment.hostNumber = phoneFragment.phoneList.get(position).getHostNumber();
            }

            if (!CommonUtils.isBlank(phoneFragment.hostNumber)) {    // 号码为空时不拨打电话
                // The fragment itself is passed to the confirm dialog, which receives the number
                // through the fragment's hostNumber field.
                MessageUtils.showConfirmDialog(phoneFragment.mActivity,
                        phoneFragment.hostNumber, phoneFragment);// 加载确认对话框
            }
        }
    }
}
