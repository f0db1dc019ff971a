/*
 * Plain mutable record of one method call; times are doubles, the ticket a long and the depth an
 * int, all zero until set.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCFullMethodInvocation;
import org.eclipse.hyades.models.trace.TRCMethod;
import org.eclipse.hyades.models.trace.TRCThread;

public class TRCFullMethodInvocationImpl implements TRCFullMethodInvocation {
  private TRCThread thread;
  private TRCMethod method;
  /**
   * With base 1000.5 and offset 0, the test expects entry 0.5 to appear as 1001.0 and exit 1.5 as
   * 1002.0.
   */
  private double entryTime;
  private double exitTime;
  /**
   * Expected as the methodEntry ticket attribute, which is 1 in the test.
   */
  private long ticket;
  /**
   * The test does not set it, so it stays 0.
   */
  private int stackDepth;

  public TRCThread getThread() {
    return thread;
  }

  public void setThread(TRCThread thread) {
    this.thread = thread;
  }

  public TRCMethod getMethod() {
    return method;
  }

  public void setMethod(TRCMethod method) {
    this.method = method;
  }

  public double getEntryTime() {
    return entryTime;
  }

  public void setEntryTime(double entryTime) {
    this.entryTime = entryTime;
  }

  public double getExitTime() {
    return exitTime;
  }

  public void setExitTime(double exitTime) {
    this.exitTime = exitTime;
  }

  public long getTicket() {
    return ticket;
  }

  public void setTicket(long ticket) {
    this.ticket = ticket;
  }

  public int getStackDepth() {
    return stackDepth;
  }

  public void setStackDepth(int stackDepth) {
    this.stackDepth = stackDepth;
  }
}
