/*
 * Receives each Baidu location result, copies it into a MyLocation, broadcasts it app-wide and
 * stops the client, so every startLocation yields at most one broadcast. Only network and GPS
 * fixes fill in coordinates and address; any other type is still broadcast, as a MyLocation whose
 * fields are unset. A GPS fix also logs speed and satellite count. A null result sends nothing and
 * leaves the client running, since stopLocation is not reached.
 */
package com.lorravex.anxinb;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lorravex.anxinb.models.MyLocation;
import com.lorravex.anxinb.utils.LogUtil;

class BaiduLocationListener implements BDLocationListener {
    final MyApplication app;

    BaiduLocationListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        String tagName = "百度location" + " " + app.locationClient.getVersion();
        if (bdLocation != null) {
            MyLocation location = new MyLocation();
            LogUtil.log(tagName, "定位类型>>>" + bdLocation.getLocType());
            // 161:'网络定位'；61:'GPS定位'
            if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                    || bdLocation.getLocType() == BDLocation.TypeGpsLocation) { // 网络连接或GPS
                location.setLat(bdLocation.getLatitude()); // 纬度
                location.setLon(bdLocation.getLongitude()); // 经度
                location.setCityCode(bdLocation.getCityCode()); //设置城市code
                LogUtil.log("城市code", bdLocation.getCityCode());
                location.setRadius(bdLocation.getRadius()); // 半径
                // The address name joins city, district and street with no separator between them.
                location.setLocName(bdLocation.getCity() + bdLocation.getDistrict()
                        + bdLocation.getStreet()); // 地址名
                location.setTime(bdLocation.getTime()); // 时间
                location.setLocAdd(bdLocation.getAddrStr()); // 完整的定位地址（包含地址名）
                LogUtil.log(tagName, "网络定位信息>>>>>>"
                        + location.toString());
            }
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) { // 接收到的是手机GPS卫星发送过来的信号（实际位置更加准确）
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nspeed : ");
                sb.append(bdLocation.getSpeed());// 速度 单位：km/h
                sb.append("\nsatellite : ");
                sb.append(bdLocation.getSatelliteNumber());
                LogUtil.log(tagName, "卫星定位信息>>>>>>"
                        + sb.toString());
            }
            // Receivers must listen for this action string and read the MyLocation from the
            // BD_LOCATION extra.
            Intent intent = new Intent("Intent.Action.BaiDu.Sdk.Location");
            intent.putExtra("BD_LOCATION", location);
            MyApplication.instance.sendBroadcast(intent);
            // Stopping here resets locationStarted, so the next startLocation call can run the
            // client again.
            app.stopLocation();
        }
    }
}
