/*
 * Turns a version-check response into an "anxinb_apk_udpata" broadcast, with update_isok set to
 * "1" only when the server's version number is greater than the installed version code and "0"
 * otherwise. The broadcast is sent in the finally block, so it goes out whatever happens while
 * parsing. After that, hostActivity is cleared and the service stops.
 */
package com.lorravex.anxinb.services;

import android.content.Intent;
import android.text.TextUtils;

import com.lorravex.anxinb.models.VersionCheckRsp;
import com.lorravex.anxinb.network.ResultCallback;
import com.lorravex.anxinb.utils.AppUtils;
import com.lorravex.anxinb.utils.JsonUtil;
import com.lorravex.anxinb.utils.LogUtil;

class VersionCheckCallback implements ResultCallback {

    final VersionCheckService service;
    final boolean showDialog;

    VersionCheckCallback(VersionCheckService service, boolean showDialog) {
        this.service = service;
        this.showDialog = showDialog;
    }

    @Override
    public void onResult(String rspString) {
        // 发送广播
        Intent callbackIntent = new Intent("anxinb_apk_udpata");
        // update_need_show carries the caller's showDialog choice through to the receiver.
        callbackIntent.putExtra("update_need_show", showDialog);

        try {

            VersionCheckRsp response = JsonUtil.fromJson(rspString, VersionCheckRsp.class);

            VersionCheckRsp.Head head = response.getHead();
            if (response != null && head != null && "1".equals(head.getRspCode())) {

                VersionCheckRsp.Body body = response.getBody();
                if (body != null) {
                    if (!TextUtils.isEmpty(body.getServerVersion())) {
                        // Example: server version "12" against installed code 11 adds the url and
                        // the forced flag with update_isok "1"; "11" against 11 reports the
                        // already-latest message. A non-numeric version throws and ends in the
                        // catch.
                        if (Integer.parseInt(body.getServerVersion()) > AppUtils.getVersionCode(service.getApplicationContext())) {
                            callbackIntent.putExtra("forced", body.getForced());
                            //有新版本
                            callbackIntent.putExtra("update_url", body.getUrl());
                            callbackIntent.putExtra("update_isok", "1");
                        } else {
                            callbackIntent.putExtra("update_isok", "0");
                            callbackIntent.putExtra("update_msg", "已是最新版本！");
                        }

                    } else {
                        callbackIntent.putExtra("update_isok", "0");
                    }
                } else {
                    callbackIntent.putExtra("update_isok", "0");
                }
            } else {
                callbackIntent.putExtra("update_isok", "0");
                callbackIntent.putExtra("update_msg", head.getRepDes());
            }
        } catch (Exception e) {
            LogUtil.error(getClass().getSimpleName(), e.getMessage() + "");
            // Any exception, including one from parsing, reports no update and carries no message.
            callbackIntent.putExtra("update_isok", "0");
        } finally {
            service.sendBroadcast(callbackIntent);
            VersionCheckService.hostActivity = null;
            service.stopSelf();
        }
    }
}
