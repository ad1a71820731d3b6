// Stand-in for the Tencent downloader's DownloadEnv: the environment the downloader's modules
// share. A Downloader hands it the application context; from it come the keys that name the
// current network (used to keep network state and DNS entries apart per network).
package com.tencent.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DownloadEnv {
    private static volatile Context context;

    public static void init(Context given) {
        Context application = given.getApplicationContext();
        context = application != null ? application : given;
    }

    /** The application context a Downloader was made with, or null before any was made. */
    public static Context getContext() {
        return context;
    }

    /** The current network's type and extra info (e.g. "WIFI:\"home\""), or "none". */
    public static String getNetworkKey() {
        NetworkInfo info = activeNetwork();
        if (info == null) {
            return "none";
        }
        return info.getTypeName() + ":" + (info.getExtraInfo() == null ? "" : info.getExtraInfo());
    }

    /** The current network's type alone (e.g. "WIFI"), or "none". */
    public static String getAlternateNetworkKey() {
        NetworkInfo info = activeNetwork();
        return info == null ? "none" : info.getTypeName();
    }

    /** True when the current network names itself beyond its type, so getNetworkKey tells it apart. */
    public static boolean shouldUseNetworkKey() {
        NetworkInfo info = activeNetwork();
        return info != null && info.getExtraInfo() != null && !info.getExtraInfo().isEmpty();
    }

    /** The flags a network starts with before any sample: assumed connected (and metered). */
    public static boolean getDefaultNetFlag() {
        return true;
    }

    private static NetworkInfo activeNetwork() {
        Context current = context;
        if (current == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
