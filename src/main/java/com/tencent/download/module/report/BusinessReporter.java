/*
 * Batches report items per category and sends them as JSON from a dedicated HandlerThread. The
 * pending map is null until init runs; init creates sampled lists for msg, upload and down. report
 * appends an item to its category and flushes at once whenever the category is non-empty and no
 * send is marked in progress. flush swaps in an empty list under the map lock and posts a
 * ReportRunnable carrying the serialized batch.
 */
package com.tencent.download.module.report;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.download.core.log.Log2;
import com.tencent.download.global.GlobalConfig;
import com.tencent.download.module.log.LogFiles;
import com.tencent.download.module.report.ReportItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BusinessReporter
{
  /**
   * The percent of sampled items that the category lists keep. init reads it from the GlobalConfig
   * key download_report_frequent, with a default of 100.
   */
  static int reportFrequency = 100;
  Random random = null;
  private Handler handler = null;
  /**
   * Set by ReportRunnable while a send is in progress. While it is true, hasPending returns false,
   * so new items build up instead of flushing.
   */
  boolean reporting = false;
  private HandlerThread thread = null;
  private volatile boolean initialized = false;
  private HashMap<String, ArrayList<ReportItem>> pending = null;
  private final Object lock;

  public BusinessReporter(String name)
  {
    this.random = new Random();
    this.lock = new Object();
    // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND. Runnables posted to this looper run one
    // at a time, in order.
    this.thread = new HandlerThread(name, 10);
    this.thread.start();
    this.handler = new Handler(this.thread.getLooper());
  }

  /**
   * Builds {"count": n, "data": [...]} from each item's toJson. On any failure it returns null,
   * which ReportRunnable treats as nothing to send.
   */
  private static String buildPayload(ArrayList<ReportItem> items)
  {
    String payload = null;
    try
    {
      try
      {
        JSONObject json = new JSONObject();
        json.put("count", items.size());
        JSONArray array = new JSONArray();
        for (ReportItem item : items)
          array.put(item.toJson());
        json.put("data", array);
        payload = json.toString();
      }
      catch (JSONException e)
      {
        LogFiles.error("DownloadReportThread", "JSONException when uploadReport.", e);
        payload = null;
      }
    }
    catch (Throwable t)
    {
      // any other failure leaves the payload null
    }
    return payload;
  }

  private boolean post(Runnable runnable)
  {
    return this.handler.post(runnable);
  }

  boolean hasPending(String category)
  {
    if (category == null)
      return false;
    if (this.reporting)
      return false;
    synchronized (this.pending)
    {
      ArrayList<ReportItem> items = this.pending.get(category);
      if ((items == null) || (items.isEmpty()))
        return false;
      return true;
    }
  }

  private boolean enqueue(ReportItem item)
  {
    String category = item.getCategory();
    synchronized (this.pending)
    {
      ArrayList<ReportItem> items = this.pending.get(category);
      // An item whose category init did not create is rejected with false.
      if (items == null)
        return false;
      items.add(item);
    }
    // Runs outside the lock. Because any non-empty category with no send in progress is flushed at
    // once, batching only builds up while a report is running; an item the sampled list refused
    // leaves the category empty, and nothing is sent.
    if (hasPending(category))
      return flush(category);
    return true;
  }

  boolean flush(String category)
  {
    ArrayList<ReportItem> items;
    synchronized (this.pending)
    {
      items = this.pending.get(category);
      if ((items == null) || (items.isEmpty()))
        return true;
      // The full list is detached and replaced while the lock is held. Items added during the send
      // go to the new list, and none is sent twice.
      ArrayList<ReportItem> freshItems = createList(category);
      this.pending.put(category, freshItems);
    }
    String url = ReportItem.getReportUrl();
    String body = buildPayload(items);
    return post(new ReportRunnable(this, url, body));
  }

  private ArrayList<ReportItem> createList(String category)
  {
    // Strings are compared by identity here. The literals passed by init are the same interned
    // constants, so they match; any other category gets a plain list with no sampling.
    if (category == "msg")
      return new SampledReportList(this, "msg");
    if (category == "upload")
      return new SampledReportList(this, "upload");
    if (category == "down")
      return new SampledReportList(this, "down");
    return new ArrayList<>();
  }

  public final void report(ReportItem item)
  {
    enqueue(item);
  }

  public final boolean init()
  {
    // The volatile flag lets later callers return without locking. The check repeated inside the
    // lock stops two threads from both building the map.
    if (this.initialized)
      return true;
    synchronized (this.lock)
    {
      if (this.initialized)
        return true;
      this.pending = new HashMap<>();
      if (this.pending == null)
      {
        Log2.debug("DownloadReportThread", " BusinessReport init failed");
        return false;
      }
      this.pending.put("msg", createList("msg"));
      this.pending.put("upload", createList("upload"));
      this.pending.put("down", createList("down"));
      this.initialized = true;
    }
    reportFrequency = GlobalConfig.getInstance().getInt("download_report_frequent", 100);
    Log2.debug("DownloadReportThread", " BusinessReport init success");
    return true;
  }

  public final boolean postDelayed(Runnable runnable, long delay)
  {
    return this.handler.postDelayed(runnable, 300000L);
  }

  /**
   * Queues, on the reporter thread, an upload of the log file for the given date.
   */
  public final boolean reportLogFile(String appId, Date date)
  {
    return post(new LogUploadRunnable(this, appId, date));
  }
}
