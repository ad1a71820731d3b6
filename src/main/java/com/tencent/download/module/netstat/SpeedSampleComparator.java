/*
 * Sorts speed samples fastest-first by their lower speed, so sorting puts the highest minSpeed
 * first. Equal values compare as 0.
 */
package com.tencent.download.module.netstat;

import java.util.Comparator;

// Orders samples by descending minSpeed.
final class SpeedSampleComparator
  implements Comparator<SpeedSample>
{
  @Override
  public final int compare(SpeedSample first, SpeedSample second)
  {
    if (first.minSpeed > second.minSpeed)
      return -1;
    if (first.minSpeed < second.minSpeed)
      return 1;
    return 0;
  }
}
