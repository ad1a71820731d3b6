/*
 * Uploads one day's log file as a multipart form POST from the reporter thread. run resolves the
 * file for the stored date and sends it with fixed metadata fields and a data file part. On a
 * failed attempt it may repost itself through the owner; otherwise it deletes the file. Retry
 * state lives in the instance, so a reposted run keeps its count.
 */
package com.tencent.download.module.report;

import android.text.TextUtils;

import com.tencent.download.core.log.Log2;
import com.tencent.download.global.Global;
import com.tencent.download.module.log.LogFiles;
import com.tencent.download.module.report.business.multipart.FilePart;
import com.tencent.download.module.report.business.multipart.MultipartEntity;
import com.tencent.download.module.report.business.multipart.Part;
import com.tencent.download.module.report.business.multipart.StringPart;
import com.tencent.download.util.http.HttpClient2;

import java.io.File;
import java.util.Date;

import org.apache.http.HttpResponse;

final class LogUploadRunnable
  implements Runnable
{
  private String filePath;
  private BusinessReporter owner;
  private int retryCount;
  private int maxRetries;
  private Date date;
  private String appId;
  private String url;

  public LogUploadRunnable(BusinessReporter reporter, String appId, Date date)
  {
    this.owner = reporter;
    this.retryCount = 0;
    this.maxRetries = 1;
    this.date = date;
    this.appId = appId;
    this.url = "http://logs.example/cgi_log_report";
  }

  @Override
  public final void run()
  {
    this.filePath = LogFiles.getLogFilePath(this.date);
    // An empty path or a missing file ends the run without counting a failure or deleting
    // anything.
    if (TextUtils.isEmpty(this.filePath))
      return;
    File file = new File(this.filePath);
    if (!file.exists())
      return;
    boolean success = false;
    Log2.info("DownloadReportThread", "start report thread");
    Log2.info("DownloadReportThread", "logfile: " + this.filePath);
    Log2.info("DownloadReportThread", "report url: " + this.url);
    try
    {
      String fileName = file.getName();
      // The form's begin and end dates are the file name up to its first dot. A name with no dot
      // makes substring throw, and the catch below counts that as a failed attempt.
      String day = fileName.substring(0, fileName.indexOf("."));
      Part[] parts = new Part[11];
      parts[0] = new StringPart("qua", "");
      parts[1] = new StringPart("type", "download");
      parts[2] = new StringPart("refer", "");
      parts[3] = new StringPart("begin_date", day);
      parts[4] = new StringPart("end_date", day);
      parts[5] = new StringPart("device", Global.getDeviceId());
      parts[6] = new StringPart("operators", "");
      parts[7] = new StringPart("appid", this.appId);
      parts[8] = new StringPart("net", "");
      parts[9] = new StringPart("source", "");
      parts[10] = new FilePart("data", file.getName(), file);
      MultipartEntity entity = new MultipartEntity(parts);
      HttpResponse response = HttpClient2.post(null, this.url, entity);
      // Any status other than 200 counts as a failed attempt.
      if (response.getStatusLine().getStatusCode() != 200)
      {
        this.retryCount = (1 + this.retryCount);
        Log2.error("DownloadReportThread", "HttpStatus error when report : " + response.getStatusLine().getStatusCode());
      }
      else
      {
        success = true;
        Log2.info("DownloadReportThread", "report success.");
      }
    }
    catch (Exception e)
    {
      this.retryCount = (1 + this.retryCount);
      LogFiles.warn("DownloadReportThread", "exception when report", e);
    }
    // With maxRetries at 1, the first failure raises retryCount to 1, and 1 < 1 is false. A
    // failure therefore falls through to the delete, just as a success does.
    if ((!success) && (this.retryCount < this.maxRetries))
    {
      this.owner.postDelayed(this, 300000L);
      return;
    }
    file.delete();
  }
}
