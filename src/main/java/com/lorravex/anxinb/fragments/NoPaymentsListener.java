/*
 * Handles the raw unpaid-items reply for ReadyPayFragment. Blank text shows a toast and then the
 * empty state, and the "network_error" marker shows the empty state with no toast. Response code
 * "1" stores the list and calls updateView, and any other code shows the head's description in a
 * toast before showEmpty. Any exception thrown while parsing or updating the view also ends in
 * showEmpty.
 */
package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.models.NoPaymentsRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class NoPaymentsListener implements ResultCallback {
    final ReadyPayFragment fragment;
    NoPaymentsListener(ReadyPayFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(fragment.mActivity, "连接服务器失败");
            fragment.showEmpty();
        } else if (result.equals("network_error")) {
            fragment.showEmpty();
        } else {
            try {
                // Stored on the fragment because updateView reads the list size from paymentRsp's
                // body, not from payments.
                fragment.paymentRsp = JsonUtil.fromJson(result, NoPaymentsRsp.class);
                // The code is trimmed before the compare, so a padded "1 " still counts as
                // success.
                String rspCode = fragment.paymentRsp.getHead().getRspCode().trim();
                if ("1".equals(rspCode)) {
                    fragment.payments = fragment.paymentRsp.getBody().getNopays();
                    fragment.updateView();
                } else {
                    MessageUtils.showToast(fragment.mActivity, fragment.paymentRsp.getHead().getRepDes());
                    fragment.showEmpty();
                }
            } catch (Exception e) {
                fragment.showEmpty();
            }
        }
    }
}
