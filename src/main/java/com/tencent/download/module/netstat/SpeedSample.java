/*
 * One transfer's size together with its lower and higher speed values.
 */
package com.tencent.download.module.netstat;

final class SpeedSample
{
  long size;
  long minSpeed;
  long maxSpeed;
}
