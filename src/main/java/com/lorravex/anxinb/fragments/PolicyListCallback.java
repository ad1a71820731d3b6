package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.models.PolicyListRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class PolicyListCallback implements ResultCallback {
    final PolicyListFragment f;
    PolicyListCallback(PolicyListFragment f) {
        this.f = f;
    }
 
    @Override
    public void onResult(String result) {
        // A blank result toasts and then shows the refresh prompt, while "network_error" shows the
        // prompt without a toast.
        if (CommonUtils.isBlank(result)){
            MessageUtils.showToast(f.mActivity,"连接服务器失败");
            f.showRefreshPrompt();
        }else {
            if (result.equals("network_error")) {
                f.showRefreshPrompt();
            }else {
                // A parse failure or a missing head or body lands in the catch and shows the
                // refresh prompt. Only a trimmed code of "1" replaces the list.
                try {
                    PolicyListRsp rsp = JsonUtil.fromJson(result,PolicyListRsp.class);
                    String code = rsp.getHead().getRspCode().trim();
                    if ("1".equals(code)) {
                        f.policies = rsp.getBody().getPolicys();
 
                        f.updateAdapter();
                    }else {
                        MessageUtils.showToast(f.mActivity, rsp.getHead().getRepDes());
                        f.showRefreshPrompt();
                    }
                } catch (Exception e) {
                    f.showRefreshPrompt();
                }
            }
        }
    }
}
