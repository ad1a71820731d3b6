/*
 * Turns the policy-detail reply into either the detail fragment or the loading view of
 * PolicyDetailActivity. The request given at construction is kept so that it can be passed, cast
 * to BaoDDetailReq, together with the parsed reply to showDetailFragment.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.BaoDDetailReq;
import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.MessageUtils;

/**
 * 保单回调
 */
class PolicyDetailResultCallback implements ResultCallback {

    final PolicyDetailActivity activity;

    final Object request;

    PolicyDetailResultCallback(PolicyDetailActivity c, Object r) {
        activity = c;
        request = r;
    }

    @Override
    public void onResult(String result) {
        // A null result means no reply arrived; a non-null one first switches to the content view
        // before parsing.
        if (result == null) {
            activity.showLoading();
        } else {
            activity.showContent();
            BaodanDetailRsp responseData = null;
            try {
                responseData = JsonUtil.fromJson(result,
                        BaodanDetailRsp.class);
                // Here code "0" is the failure case: the server description is toasted and the
                // loading view shown. Any other code, including a null one, takes the success
                // branch.
                if ("0".equals(responseData.getHead().getRspCode())) {
                    MessageUtils.showToast(activity,
                            responseData.getHead().getRepDes());
                    activity.showLoading();
                } else {
                    // 设置RiskCode
                    activity.riskCode = responseData.getBody().getApplyDetail()
                            .getProName();
                    // riskCode is set from the product name above, while the fragment receives the
                    // product number.
                    activity.showDetailFragment(
                            responseData.getBody().getApplyDetail()
                                    .getProNo(),
                            (BaoDDetailReq) request, responseData);
                }
            } catch (Exception e) {
                // Any exception, such as a parse error, a missing head, body or apply detail, or a
                // request that is not a BaoDDetailReq, falls back to the loading view without a
                // message.
                activity.showLoading();
            }
        }
    }

}
