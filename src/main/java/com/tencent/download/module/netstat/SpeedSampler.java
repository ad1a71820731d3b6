/*
 * Collects speed samples into a LimitedSortedList ordered by descending minSpeed, under the list's
 * monitor. On every third accepted sample it walks the first five entries (or fewer) from the last
 * toward index 0. As it goes, it adds up how far each speed range lies outside the range covered
 * so far, widening that range along the way. One shared instance comes from SpeedSamplerHolder.
 */
package com.tencent.download.module.netstat;

import com.tencent.download.module.netstat.collection.LimitedSortedList;

import java.util.Comparator;

public final class SpeedSampler
{
  private static final Comparator<SpeedSample> comparator = new SpeedSampleComparator();
  private int sampleCount;
  private int sinceFlush = 0;
  private final LimitedSortedList<SpeedSample> samples = new LimitedSortedList<>(100, comparator, false);

  SpeedSampler()
  {
  }

  private static long min(long first, long second)
  {
    if (first < second)
      return first;
    return second;
  }

  public static SpeedSampler getInstance()
  {
    return SpeedSamplerHolder.INSTANCE;
  }

  private static long max(long first, long second)
  {
    if (first > second)
      return first;
    return second;
  }

  public final void addSample(long size, long first, long second)
  {
    // Sizes below 51200 are ignored, and they do not advance the every-third counter.
    if (size < 51200L)
      return;
    SpeedSample sample = new SpeedSample();
    sample.size = size;
    sample.minSpeed = min(first, second);
    sample.maxSpeed = max(first, second);
    synchronized (this.samples)
    {
      this.samples.add(sample);
      this.sampleCount = (1 + this.sampleCount);
      // evaluate only on every third sample
      boolean evaluate;
      // sinceFlush counts 0, 1, 2. The first two samples after a reset skip evaluation; the third
      // resets the counter to 0 and evaluates.
      if (this.sinceFlush++ < 2)
      {
        evaluate = false;
      }
      else
      {
        this.sinceFlush = 0;
        evaluate = true;
      }
      if (evaluate)
      {
        int index = this.samples.size();
        if (index >= 5)
          index = 5;
        if (index > 0)
        {
          SpeedSample last = this.samples.get(index - 1);
          long low = last.minSpeed;
          long high = last.maxSpeed;
          index--;
          long gap = 0L;
          for (; index >= 0; index--)
          {
            SpeedSample current = this.samples.get(index);
            long currentSize = current.size;
            long currentMin = current.minSpeed;
            long currentMax = current.maxSpeed;
            // Adds the distance between the current range and the accumulated [low, high]. For
            // example, with low 100 and high 200, a current range of 250..300 adds 50 and a range
            // of 50..80 adds 20; overlapping ranges add 0.
            gap = (currentMin > high ? currentMin - high : low > currentMax ? low - currentMax : 0L) + gap;
            low = min(low, currentMin);
            high = max(high, currentMax);
          }
        }
      }
    }
  }
}
