// Stand-in for the Tencent downloader's ReportItem: one transfer report of a category ("msg",
// "upload" or "down") with its error code (0 for success), sent as JSON to getReportUrl().
package com.tencent.download.module.report;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportItem {
    private static final String REPORT_URL = "http://report.example/cgi_download_report";

    public int errorCode;
    private final String category;

    public ReportItem(String category) {
        this.category = category;
    }

    public static String getReportUrl() {
        return REPORT_URL;
    }

    public String getCategory() {
        return category;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("category", category);
        json.put("errorCode", errorCode);
        return json;
    }
}
