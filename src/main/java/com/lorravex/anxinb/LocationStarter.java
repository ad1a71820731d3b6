/*
 * Runnable that startLocation runs on a fresh thread to start the Baidu location client away from
 * the caller's thread.
 */
package com.lorravex.anxinb;

import com.lorravex.anxinb.utils.LogUtil;

class LocationStarter implements Runnable {
    final MyApplication app;

    LocationStarter(MyApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        LogUtil.log("百度location启动……", "定为中……");
        app.locationClient.start();// 定位SDK
    }
}
