/*
 * Holds the single NetStateManager, built when this class first loads.
 */
package com.tencent.download.module.netstat;

final class BoundedList
{
  static final NetStateManager INSTANCE = new NetStateManager();
}
