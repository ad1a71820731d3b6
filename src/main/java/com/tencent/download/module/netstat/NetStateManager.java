/*
 * Tracks connected and metered state per network key, using recent samples. update puts each
 * sample at the head of the current key's LimitedList and recomputes that key's stored flags by
 * majority vote over the list. isConnected and isMetered read those flags, creating default ones
 * for a key not yet seen. update holds the history-map lock for the whole call and nests the
 * flags-map lock inside it; the readers take only the flags-map lock.
 */
package com.tencent.download.module.netstat;

import android.content.Context;

import com.tencent.download.DownloadEnv;
import com.tencent.download.module.netstat.collection.LimitedList;
import com.tencent.download.util.NetworkUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NetStateManager
{
  private final Map<String, LimitedList<BoundedSortedList>> historyByKey = new HashMap<>();
  private final Map<String, BoundedSortedList> flagsByKey = new HashMap<>();

  NetStateManager()
  {
  }

  public static NetStateManager getInstance()
  {
    return BoundedList.INSTANCE;
  }

  public final void update(Context context, boolean connected, boolean metered)
  {
    // Samples reported while no network is available are dropped, so they never enter the vote.
    if (!NetworkUtil.isNetworkAvailable(context))
      return;
    BoundedSortedList sample = new BoundedSortedList();
    sample.connected = connected;
    sample.metered = metered;
    synchronized (this.historyByKey)
    {
      String key = DownloadEnv.getNetworkKey();
      LimitedList<BoundedSortedList> history = this.historyByKey.get(key);
      if (history == null)
      {
        history = new LimitedList<>(3, false);
        this.historyByKey.put(key, history);
      }
      // Index 0 puts the newest sample at the front of this key's history.
      history.add(0, sample);
      if (history != null)
      {
        BoundedSortedList current;
        synchronized (this.flagsByKey)
        {
          current = this.flagsByKey.get(key);
          if (current == null)
          {
            current = new BoundedSortedList();
            this.flagsByKey.put(key, current);
          }
        }
        Iterator<BoundedSortedList> iterator = history.iterator();
        int total = 0;
        int meteredCount = 0;
        int connectedCount = 0;
        while (iterator.hasNext())
        {
          BoundedSortedList entry = iterator.next();
          if (entry != null)
          {
            total++;
            if (entry.connected)
              connectedCount++;
            if (entry.metered)
              meteredCount++;
          }
        }
        // each flag follows the majority of the recent samples
        if (total > 0)
        {
          // More than half is required. With 3 samples, 2 connected gives 0.67 and sets true, and
          // 1 gives 0.33 and sets false. A tie of 1 in 2 gives 0.5 and sets false.
          current.connected = (float)connectedCount / total > 0.5F;
          current.metered = (float)meteredCount / total > 0.5F;
        }
      }
    }
  }

  public final boolean isConnected()
  {
    // A key with no flags yet gets a fresh instance holding the default values. It is stored, so
    // later reads and update share the same object.
    String key = DownloadEnv.getNetworkKey();
    BoundedSortedList flags;
    synchronized (this.flagsByKey)
    {
      flags = this.flagsByKey.get(key);
      if (flags == null)
      {
        flags = new BoundedSortedList();
        this.flagsByKey.put(key, flags);
      }
    }
    return flags.connected;
  }

  public final boolean isMetered()
  {
    String key = DownloadEnv.getNetworkKey();
    BoundedSortedList flags;
    synchronized (this.flagsByKey)
    {
      flags = this.flagsByKey.get(key);
      if (flags == null)
      {
        flags = new BoundedSortedList();
        this.flagsByKey.put(key, flags);
      }
    }
    return flags.metered;
  }
}
