// Stand-in for the Tencent downloader's DownloadResult: where a finished download was stored
// (null when it failed).
package com.tencent.download.core;

public class DownloadResult {
    private final String path;

    public DownloadResult(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
