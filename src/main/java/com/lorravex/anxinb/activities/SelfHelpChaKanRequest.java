/*
 * RequestTask subclass that passes every argument to RequestTask unchanged and also holds the
 * SelfHelpChaKanActivity reference; it adds no behavior of its own.
 */
package com.lorravex.anxinb.activities;

import android.content.Context;

import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ApiType;

class SelfHelpChaKanRequest extends RequestTask {

    final SelfHelpChaKanActivity activity;

    SelfHelpChaKanRequest(SelfHelpChaKanActivity c, Context context,
            ApiType apiType, Object request, ResultCallback callback) {
        super(context, apiType, request, callback);
        activity = c;
    }

}
