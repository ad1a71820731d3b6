/*
 * Handles the server reply for the service phone list: a blank reply shows a connection-failure
 * toast. Otherwise the JSON is parsed and, on success, ServicePhoneFragment's phoneList is
 * replaced and its view refreshed.
 */
package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.models.ServicePhoneNoRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class ServicePhoneResultCallback implements ResultCallback {

    final ServicePhoneFragment phoneFragment;

    ServicePhoneResultCallback(ServicePhoneFragment phoneFragment)
    {
        this.phoneFragment = phoneFragment;
    }

    @Override
    public void onResult(String result)
    {
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(phoneFragment.getActivity(), "连接服务器失败");
        } else {
            ServicePhoneNoRsp servicePhoneNoRsp = JsonUtil.fromJson(result, ServicePhoneNoRsp.class);
            // Only a response code of "1", after trimming spaces, counts as success; any other
            // code shows the server's own description as a toast.
            if ("1".equals(servicePhoneNoRsp.getHead().getRspCode().trim())) {
                phoneFragment.phoneList = servicePhoneNoRsp.getBody().getTels();
                phoneFragment.refreshView();
            } else {
                MessageUtils.showToast(phoneFragment.getContext(), servicePhoneNoRsp.getHead().getRepDes());
            }
        }
    }
}
