/*
 * A pair of connected and metered flags, used both as one network-state sample and as the
 * per-network verdict. Both flags start from DownloadEnv.getDefaultNetFlag(), and two pairs are
 * equal when both flags match.
 */
package com.tencent.download.module.netstat;

import com.tencent.download.DownloadEnv;

final class BoundedSortedList
{
  public boolean connected = false;
  public boolean metered = false;

  public BoundedSortedList()
  {
    if (DownloadEnv.getDefaultNetFlag())
    {
      this.connected = true;
      this.metered = true;
      return;
    }
    this.connected = false;
    this.metered = false;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (!(other instanceof BoundedSortedList)))
      return false;
    BoundedSortedList flags = (BoundedSortedList)other;
    if ((this.connected != flags.connected) || (this.metered != flags.metered))
      return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // Both flags false gives 527*31 = 16337. Both true gives 528*31+1 = 16369.
    int hash = (this.connected ? 1 : 0) + 527;
    return hash * 31 + (this.metered ? 1 : 0);
  }
}
