/*
 * Handles the claim-record reply for LiPeiRecordFragment. A blank result toasts a
 * server-connection failure, the literal "network_error" fails without a toast, and any other
 * result is parsed into the fragment's recordRsp. A trimmed code of "1" copies the claims list
 * onto the fragment and shows it, while any other code toasts the server description. Every
 * failure path ends in showLoadFailed.
 */
package com.lorravex.anxinb.fragments;

import com.lorravex.anxinb.models.LiPeiRecordRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

class LiPeiRecordCallback implements ResultCallback {
    final LiPeiRecordFragment fragment;

    LiPeiRecordCallback(LiPeiRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        if (CommonUtils.isBlank(result)) {
            MessageUtils.showToast(fragment.mActivity, "连接服务器失败");
            fragment.showLoadFailed();
        } else {
            if (result.equals("network_error")) {
                fragment.showLoadFailed();
            } else {
                try {
                    fragment.recordRsp = JsonUtil.fromJson(result, LiPeiRecordRsp.class);
                    // Trimming means a code such as " 1 " still counts as success.
                    if ("1".equals(fragment.recordRsp.getHead().getRspCode().trim())) {
                        fragment.claims = fragment.recordRsp.getBody().getClaims();
                        fragment.showClaims();
                    } else {
                        MessageUtils.showToast(fragment.mActivity, fragment.recordRsp.getHead().getRepDes());
                        fragment.showLoadFailed();
                    }
                } catch (Exception e) {
                    fragment.showLoadFailed();
                }
            }
        }
    }
}
