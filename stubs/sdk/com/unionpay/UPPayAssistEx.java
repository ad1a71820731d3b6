// Stand-in for the UnionPay payment SDK's UPPayAssistEx. Billing answers unpaid: startPay
// reports the payment plug-in as not installed (-1), installUPPayPlugin installs nothing, and
// startPayByJAR starts the given payment activity (the stand-in com.unionpay.uppay.PayActivity)
// for result, which answers "fail" unless a test said otherwise.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    private static final int PLUGIN_NOT_INSTALLED = -1;
    private static final int PAY_REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_INSTALLED;
    }

    public static void installUPPayPlugin(Context context) {
    }

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, PAY_REQUEST_CODE);
    }
}
