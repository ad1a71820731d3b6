// Stand-in for the Tencent downloader's Global: facts about the device, here its Android id
// ("" before a Downloader has given a context).
package com.tencent.download.global;

import android.content.Context;
import android.provider.Settings;

import com.tencent.download.DownloadEnv;

public class Global {

    public static String getDeviceId() {
        Context context = DownloadEnv.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
