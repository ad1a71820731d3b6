package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.MyCouponRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.JsonUtil;

/**
 * 查询我的优惠券回调Listener
 */
class MyCouponCallback implements ResultCallback {

    final MyCouponActivity activity;

    MyCouponCallback(MyCouponActivity c) {
        activity = c;
    }

    /**
     * Parses the coupon reply. Exceptions from JsonUtil are not caught here.
     */
    @Override
    public void onResult(String result) {
        MyCouponRsp response = JsonUtil.fromJson(result,
                MyCouponRsp.class);

    }

}
