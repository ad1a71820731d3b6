// Stand-in for the Tencent downloader's GlobalConfig: the settings the downloader's server would
// push. No such server can be had, so every key reads its default.
package com.tencent.download.global;

public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
