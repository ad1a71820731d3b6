/*
 * Fills MyCouponActivity's coupon card from the coupon-query reply, toggling between the
 * empty-state text and the coupon layout and writing each coupon field with a fixed label.
 */
package com.lorravex.anxinb.activities;

import android.text.TextUtils;
import android.view.View;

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
     * Parses the coupon reply and shows its coupon, or "暂无卡券" when it holds none (no card value).
     * Exceptions from JsonUtil are not caught here.
     */
    @Override
    public void onResult(String result) {
        MyCouponRsp response = JsonUtil.fromJson(result,
                MyCouponRsp.class);
        // A null parse result returns early and leaves both views at whatever visibility they had.
        if (response == null) {
            return;
        }
        MyCouponRsp.Body body = response.getBody();
        // The card value alone decides emptiness: a body whose value is empty counts as no coupon
        // even if its other fields are set.
        boolean none = body == null || TextUtils.isEmpty(body.getCardStockValue());
        activity.noCouponText.setVisibility(none ? View.VISIBLE : View.GONE);
        activity.couponLayout.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            // Fields are concatenated as they are, so a value of "50" shows "50元" and a null field
            // prints the text null, for example "有效期：… 至 null" when the end date is absent.
            activity.valueText.setText(body.getCardStockValue() + "元");
            activity.typeText.setText(body.getCardStockType());
            activity.dateText.setText("有效期：" + body.getStartDate() + " 至 " + body.getEndDate());
            activity.proLimitText.setText("产品限制：" + body.getProLimit());
            activity.platLimitText.setText("平台限制：" + body.getPlatLimit());
            activity.statusText.setText("状态：" + body.getStatus());
        }
    }

}
