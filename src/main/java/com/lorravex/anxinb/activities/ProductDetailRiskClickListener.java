/*
 * Click handler that requires a login before opening the self-help survey screen. With a blank
 * token it shows ProductDetailActivity's login dialog; otherwise it opens SelfHelpChaKanActivity.
 */
package com.lorravex.anxinb.activities;

import android.content.Intent;
import android.view.View;

import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.CommonUtils;

class ProductDetailRiskClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailRiskClickListener(ProductDetailActivity c) {
        activity = c;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isBlank(activity.app.getToken())) {
            // 未登录，弹出dialog提示用户登录
            activity.showLoginDialog();
        } else {
            // 已登录，跳转到自助查勘页面
            Intent intent = new Intent(activity,
                    SelfHelpChaKanActivity.class);
            // riskCode is read at click time, so the value the activity holds at that moment is
            // the one sent.
            intent.putExtra("RISK_CODE", activity.riskCode);
            ActivityUtils.startActivity(activity, intent);

        }
    }

}
