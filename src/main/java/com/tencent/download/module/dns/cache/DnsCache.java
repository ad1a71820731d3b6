/*
 * A process-wide cache of DNS results keyed by host name, backed by a locked, access-ordered map
 * that holds at most 128 entries. getInstance creates one shared instance on first use, under the
 * class lock. addCache builds a fresh entry and puts it under the host, removing any earlier entry
 * for that host first.
 */
package com.tencent.download.module.dns.cache;

import com.tencent.download.DownloadEnv;
import com.tencent.download.core.log.Log2;

import java.net.InetAddress;

public final class DnsCache
{
  private static DnsCache instance = null;
  private SyncLruMap<String, CacheEntry> cache;

  public DnsCache()
  {
    this.cache = new SyncLruMap<>(this, 128);
  }

  public static synchronized DnsCache getInstance()
  {
    if (instance == null)
      instance = new DnsCache();
    return instance;
  }

  public final void addCache(String host, InetAddress[] addresses, long time)
  {
    Log2.info("dnstest", "$$$addCache[" + host + "]");
    CacheEntry entry = new CacheEntry(this);
    if (DownloadEnv.shouldUseNetworkKey())
      DownloadEnv.getNetworkKey();
    else
      DownloadEnv.getAlternateNetworkKey();
    if (this.cache.containsKey(host))
      this.cache.remove(host);
    this.cache.put(host, entry);
  }
}
