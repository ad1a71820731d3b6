/*
 * Subclass of RequestTask that passes context, API type, request bean and callback straight to the
 * superclass, and keeps the SelfHelpChaKanActivity3 it was created for.
 */
package com.lorravex.anxinb.activities.cars;

import android.content.Context;

import com.lorravex.anxinb.network.RequestTask;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.ApiType;

/**
 * 通用请求框架 请求服务器
 */
class ChaKanRequest extends RequestTask {
	private final SelfHelpChaKanActivity3 activity;

	ChaKanRequest(SelfHelpChaKanActivity3 activity, Context context, ApiType apiType, Object requestBean, ResultCallback callback) {
		super(context, apiType, requestBean, callback);
		this.activity = activity;
	}
}
