/*
 * Handles the claim-page reply for PolicyTabFragment. A blank reply shows a toast and the error
 * page. The literal "network_error" shows the error page with no toast. Any other reply is parsed
 * as JSON into the fragment's claimPageRsp.
 */
package com.lorravex.anxinb.fragments;

import android.text.TextUtils;

import com.lorravex.anxinb.models.ShowClaimPageRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class ClaimPageCallback implements ResultCallback {
    final PolicyTabFragment fragment;
    ClaimPageCallback(PolicyTabFragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(fragment.mActivity, "连接服务器失败");
            fragment.showErrorPage();
        }else {
            if (result.equals("network_error")) {
                fragment.showErrorPage();
            }else {
                try {
                    // The fragment's claimPageRsp is replaced before the code is checked, so it
                    // keeps this reply even when it reports failure. Any exception here, such as
                    // from bad JSON or a missing head, leads to the error page.
                    fragment.claimPageRsp = JsonUtil.fromJson(result, ShowClaimPageRsp.class);
                    String code = fragment.claimPageRsp.getHead().getRspCode().trim();
                    // Code "1" with a non-empty flag hands control to showNoPolicyPage, which
                    // picks a page by the flag. An empty flag is treated as an error.
                    if ("1".equals(code)) {
                        if (TextUtils.isEmpty(fragment.claimPageRsp.getBody().getFlag())) {
                            fragment.showErrorPage();
                        } else {
                            fragment.showNoPolicyPage();
                        }
                    } else {
                        MessageUtils.showToast(fragment.mActivity, fragment.claimPageRsp.getHead().getRepDes());
                        fragment.showErrorPage();
                    }
                } catch (Exception e) {
                    fragment.showErrorPage();
                }
            }
        }
    }
}
