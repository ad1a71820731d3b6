// Stand-in for the Baidu location SDK's LocationClientOption: the request settings given to
// LocationClient. The stand-in client reports the configured position whatever they say.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String addrType;
    int scanSpan;
    String coorType;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
