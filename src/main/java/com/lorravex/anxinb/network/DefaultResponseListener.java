/*
 * Turns the raw string callback into a typed one: onResult parses the server text into the class a
 * subclass names through getJsonEntityClass and passes the result to onResponse. Empty or null
 * text and unparseable JSON both end in the same failure toast, and onResponse is then never
 * called.
 */
package com.lorravex.anxinb.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.lorravex.anxinb.MyApplication;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;

public abstract class DefaultResponseListener implements ResultCallback {
    public abstract void onResponse(@NonNull Object response);

    public abstract Class<?> getJsonEntityClass();

    @Override
    public void onResult(String result) {
        // Null counts as empty here, so a cancelled RequestTask that reports null also shows this
        // toast.
        if (TextUtils.isEmpty(result)) {
            MessageUtils.showToast(MyApplication.instance, "连接服务器失败");
            return;
        }

        Class<?> clazz = getJsonEntityClass();
        String clazzStr = clazz.getSimpleName();
        try {
            Object rsp = JsonUtil.fromJson(result, clazz);
            onResponse(rsp);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            MessageUtils.showToast(MyApplication.instance, "连接服务器失败");
            LogUtil.error(clazzStr,
                    TextUtils.concat
                            ("json转换成", clazzStr, "失败").toString());
        }
    }
}
