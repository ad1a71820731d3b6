// Stand-in for the UnionPay payment SDK's PayActivity. Billing answers unpaid: the activity
// finishes at once with RESULT_OK and the result extra pay_result = "fail". Only a test's own
// call to setPayResultForTest may make it answer something else.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static final String UNPAID = "fail";
    private static volatile String payResult = UNPAID;

    /** For tests only: the pay_result later payments answer; null restores "fail". */
    public static void setPayResultForTest(String result) {
        payResult = result == null ? UNPAID : result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        setResult(RESULT_OK, data);
        finish();
    }
}
