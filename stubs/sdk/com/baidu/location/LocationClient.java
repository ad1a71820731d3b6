// Stand-in for the Baidu location SDK's LocationClient. There is no positioning device or Baidu
// location server here, so the position comes from a setting, read from system properties at
// each start():
//
//   baidu.location.latitude   latitude in degrees (required)
//   baidu.location.longitude  longitude in degrees (required)
//   baidu.location.radius     accuracy radius in metres (optional, default 0)
//   baidu.location.address    full address text, BDLocation.getAddrStr() (optional)
//   baidu.location.city       city name (optional)
//   baidu.location.cityCode   city code (optional)
//   baidu.location.district   district name (optional)
//   baidu.location.street     street name (optional)
//
// start() reports that position once, as a network fix (BDLocation.TypeNetWorkLocation) stamped
// with the current time, to every registered BDLocationListener, posted to the main looper. When
// latitude or longitude is unset or not a number, nothing is reported. stop() drops a report not
// yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class LocationClient {
    private static final String PROP_LATITUDE = "baidu.location.latitude";
    private static final String PROP_LONGITUDE = "baidu.location.longitude";
    private static final String PROP_RADIUS = "baidu.location.radius";
    private static final String PROP_ADDRESS = "baidu.location.address";
    private static final String PROP_CITY = "baidu.location.city";
    private static final String PROP_CITY_CODE = "baidu.location.cityCode";
    private static final String PROP_DISTRICT = "baidu.location.district";
    private static final String PROP_STREET = "baidu.location.street";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final AtomicInteger generation = new AtomicInteger();

    /**
     * The context is ignored, while the SDK uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Options are ignored: the SDK repeats fixes when the scan span is 1000 ms or more, but this
     * client reports at most once per start().
     */
    public void setLocOption(LocationClientOption option) {
    }

    /**
     * A fixed text, not the SDK's version number.
     */
    public String getVersion() {
        return "stand-in";
    }

    public void start() {
        final BDLocation location = readSetting();
        if (location == null) {
            return;
        }
        final int started = generation.incrementAndGet();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started != generation.get()) {
                    return;
                }
                List<BDLocationListener> targets;
                synchronized (listeners) {
                    targets = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        generation.incrementAndGet();
    }

    private static BDLocation readSetting() {
        String latitude = System.getProperty(PROP_LATITUDE);
        String longitude = System.getProperty(PROP_LONGITUDE);
        if (latitude == null || longitude == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(latitude.trim());
            location.longitude = Double.parseDouble(longitude.trim());
            location.radius = Float.parseFloat(System.getProperty(PROP_RADIUS, "0").trim());
        } catch (NumberFormatException e) {
            Log.w("LocationClient", "location setting is not a number: " + e.getMessage());
            return null;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        location.addrStr = System.getProperty(PROP_ADDRESS, "");
        location.city = System.getProperty(PROP_CITY, "");
        location.cityCode = System.getProperty(PROP_CITY_CODE, "");
        location.district = System.getProperty(PROP_DISTRICT, "");
        location.street = System.getProperty(PROP_STREET, "");
        return location;
    }
}
