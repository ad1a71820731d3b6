/*
 * Value type stored per host in the DNS cache; it holds no fields.
 */
package com.tencent.download.module.dns.cache;

final class CacheEntry
{
  CacheEntry(DnsCache owner)
  {
  }
}
