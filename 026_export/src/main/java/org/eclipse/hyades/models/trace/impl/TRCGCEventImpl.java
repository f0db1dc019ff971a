/*
 * Plain mutable GC event holding an owner thread, a type string and a double time.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCGCEvent;
import org.eclipse.hyades.models.trace.TRCThread;

public class TRCGCEventImpl implements TRCGCEvent {
  private TRCThread ownerThread;
  /**
   * The test expects start and finish to become gcStart and gcFinish, and any other type to write
   * nothing.
   */
  private String type;
  private double time;

  public TRCThread getOwnerThread() {
    return ownerThread;
  }

  public void setOwnerThread(TRCThread ownerThread) {
    this.ownerThread = ownerThread;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public double getTime() {
    return time;
  }

  public void setTime(double time) {
    this.time = time;
  }
}
