/*
 * Handles the policy-list reply for PolicyListFragment. A blank reply shows a toast and the
 * refresh prompt, and "network_error" shows the prompt with no toast. Otherwise the JSON is
 * parsed, and code "1" replaces the fragment's policies and rebuilds its adapter. Any other code,
 * or any exception while parsing, ends at the refresh prompt.
 */
package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.models.PolicyListRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class PolicyListCallback implements ResultCallback {
    final PolicyListFragment fragment;
    PolicyListCallback(PolicyListFragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result)){
            MessageUtils.showToast(fragment.mActivity,"连接服务器失败");
            fragment.showRefreshPrompt();
        }else {
            if (result.equals("network_error")) {
                fragment.showRefreshPrompt();
            }else {
                try {
                    PolicyListRsp rsp = JsonUtil.fromJson(result,PolicyListRsp.class);
                    String code = rsp.getHead().getRspCode().trim();
                    if ("1".equals(code)) {
                        // The server list replaces the fragment's list outright rather than being
                        // appended, whatever page was requested.
                        fragment.policies = rsp.getBody().getPolicys();
 
                        fragment.updateAdapter();
                    }else {
                        MessageUtils.showToast(fragment.mActivity, rsp.getHead().getRepDes());
                        fragment.showRefreshPrompt();
                    }
                } catch (Exception e) {
                    fragment.showRefreshPrompt();
                }
            }
        }
    }
}
