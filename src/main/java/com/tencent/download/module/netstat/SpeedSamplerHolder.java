/*
 * Holds the single SpeedSampler, built when this class first loads.
 */
package com.tencent.download.module.netstat;

final class SpeedSamplerHolder
{
  static final SpeedSampler INSTANCE = new SpeedSampler();
}
