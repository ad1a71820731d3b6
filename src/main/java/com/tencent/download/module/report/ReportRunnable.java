/*
 * Sends one JSON batch body as a UTF-8 POST and, on failure, retries by reposting itself through
 * the owner. From the first attempt until it finishes, the owner's reporting flag stays true, so
 * new items accumulate. When it finishes, it clears the flag and flushes anything queued under
 * down.
 */
package com.tencent.download.module.report;

import android.text.TextUtils;

import com.tencent.download.core.log.Log2;
import com.tencent.download.module.log.LogFiles;
import com.tencent.download.util.http.HttpClient2;

import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;

final class ReportRunnable
  implements Runnable
{
  private BusinessReporter owner;
  private int retryCount;
  private int maxRetries;
  private String url;
  private String body;

  public ReportRunnable(BusinessReporter reporter, String url, String body)
  {
    this.owner = reporter;
    this.retryCount = 0;
    this.maxRetries = 3;
    this.url = url;
    this.body = body;
  }

  @Override
  public final void run()
  {
    // An empty url or body, such as the null from a failed payload build, skips the send and
    // leaves the reporting flag unchanged.
    if ((TextUtils.isEmpty(this.url)) || (TextUtils.isEmpty(this.body)))
      return;
    boolean success = false;
    this.owner.reporting = true;
    Log2.info("DownloadReportThread", "start report thread.");
    try
    {
      Log2.info("DownloadReportThread", "url:" + this.url);
      Log2.info("DownloadReportThread", "body:" + this.body);
      HttpResponse response = HttpClient2.post(null, this.url, new StringEntity(this.body, "UTF-8"));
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
    // retryCount <= 3 allows three reposts after the first failure, for four attempts in all, each
    // about 300000 ms after the last. reporting stays true between attempts.
    if ((!success) && (this.retryCount <= this.maxRetries))
    {
      this.owner.postDelayed(this, 300000L);
      return;
    }
    this.owner.reporting = false;
    // send anything queued for downloads while this report was running
    if (this.owner.hasPending("down"))
    {
      this.owner.flush("down");
      Log2.warn("DownloadReportThread", "uploadReportImmediately by ReportRunnable");
    }
  }
}
