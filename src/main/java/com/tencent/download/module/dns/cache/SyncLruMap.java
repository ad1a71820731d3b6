/*
 * An LRU map used by the DNS cache. Each overridden read and write takes one private lock before
 * delegating to LinkedHashMap, and eviction runs from inside the locked put.
 */
package com.tencent.download.module.dns.cache;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map guarded by a lock that drops the eldest entry once maxSize is exceeded.
final class SyncLruMap<K, V> extends LinkedHashMap<K, V>
{
  private Object lock;
  private int maxSize;

  public SyncLruMap(DnsCache owner, int capacity)
  {
    // The third argument selects access order, so get and put move a key to the tail and the head
    // is always the least recently used key.
    super(128, 0.75F, true);
    this.maxSize = 5;
    this.lock = new Object();
    this.maxSize = 128;
  }

  @Override
  public final void clear()
  {
    synchronized (this.lock)
    {
      super.clear();
      return;
    }
  }

  @Override
  public final boolean containsKey(Object key)
  {
    synchronized (this.lock)
    {
      boolean contains = super.containsKey(key);
      return contains;
    }
  }

  @Override
  public final V get(Object key)
  {
    synchronized (this.lock)
    {
      V value = super.get(key);
      return value;
    }
  }

  @Override
  public final V put(K key, V value)
  {
    synchronized (this.lock)
    {
      V previous = super.put(key, value);
      return previous;
    }
  }

  @Override
  public final void putAll(Map<? extends K, ? extends V> map)
  {
    synchronized (this.lock)
    {
      super.putAll(map);
      return;
    }
  }

  @Override
  public final V remove(Object key)
  {
    synchronized (this.lock)
    {
      V removed = super.remove(key);
      return removed;
    }
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry<K, V> eldest)
  {
    // LinkedHashMap calls this after inserting, so it runs inside put or putAll, and size()
    // re-enters the lock that thread already holds. With the limit of 128, inserting the 129th
    // distinct key makes this true and the head entry is dropped.
    return size() > this.maxSize;
  }

  @Override
  public final int size()
  {
    synchronized (this.lock)
    {
      int count = super.size();
      return count;
    }
  }
}
