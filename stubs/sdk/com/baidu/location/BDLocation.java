// Stand-in for the Baidu location SDK's BDLocation: one position fix with its type and address
// parts. Address parts the setting leaves out read as "".
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    float radius;
    String time = "";
    String addrStr = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String street = "";

    /**
     * Package-private so only LocationClient builds fixes; the SDK's BDLocation has a public
     * constructor.
     */
    BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** Speed in km/h; only a GPS fix has one, and this stand-in reports network fixes only. */
    public float getSpeed() {
        return 0f;
    }

    /** Satellites used; only a GPS fix has them, and this stand-in reports network fixes only. */
    public int getSatelliteNumber() {
        return 0;
    }
}
