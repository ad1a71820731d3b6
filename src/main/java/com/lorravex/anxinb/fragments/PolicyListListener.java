/*
 * Handles the raw policy-list reply for PolicyRecordFragment. Blank text shows a toast and the
 * retry state, and the "network_error" marker shows the retry state with no toast. Code "1"
 * replaces the fragment's policies and calls showPolicies, and any other code shows the head's
 * description in a toast before showEmpty.
 */
package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.models.PolicyListRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class PolicyListListener implements ResultCallback {
    final PolicyRecordFragment fragment;
    PolicyListListener(PolicyRecordFragment fragment){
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
                PolicyListRsp policyListRsp = JsonUtil.fromJson(result, PolicyListRsp.class);
                String rspCode = policyListRsp.getHead().getRspCode().trim();
                if ("1".equals(rspCode)) {
                    fragment.policies = policyListRsp.getBody().getPolicys();
                    fragment.showPolicies();
                } else {
                    MessageUtils.showToast(fragment.mActivity, policyListRsp.getHead().getRepDes());
                    fragment.showEmpty();
                }
            } catch (Exception e) {
                // Catches parse failures and anything showPolicies throws, including a missing
                // head or body, so the retry layout is shown instead.
                fragment.showEmpty();
            }
        }
    }
}
