/*
 * Plain mutable thread running event whose time is relative.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCThread;
import org.eclipse.hyades.models.trace.TRCThreadRunningEvent;

public class TRCThreadRunningEventImpl implements TRCThreadRunningEvent {
  private TRCThread thread;
  /**
   * The test expects 0.125 to appear as threadStart time 1000.5 + 0.125 = 1000.625.
   */
  private double time;

  public TRCThread getThread() {
    return thread;
  }

  public void setThread(TRCThread thread) {
    this.thread = thread;
  }

  public double getTime() {
    return time;
  }

  public void setTime(double time) {
    this.time = time;
  }
}
