// Stand-in for the Baidu location SDK's LocationClientOption: the request settings given to
// LocationClient. The stand-in client reports the configured position whatever they say.
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setAddrType(String addrType) {
    }

    /**
     * Ignored here; in the SDK a span of 1000 ms or more gives repeated fixes.
     */
    public void setScanSpan(int scanSpan) {
    }

    public void setCoorType(String coorType) {
    }
}
