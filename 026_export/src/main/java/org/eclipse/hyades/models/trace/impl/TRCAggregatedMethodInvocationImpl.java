/*
 * Plain mutable aggregated invocation; numeric fields start at zero and the setters store values
 * without checking how they relate to each other.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCAggregatedMethodInvocation;
import org.eclipse.hyades.models.trace.TRCMethod;
import org.eclipse.hyades.models.trace.TRCThread;

public class TRCAggregatedMethodInvocationImpl implements TRCAggregatedMethodInvocation {
  private TRCThread thread;
  private TRCMethod method;
  /**
   * The test expects a base time of 0.1 to be written as 0.100000000 in agMethodEntry.
   */
  private double baseTime;
  /**
   * No min and max ordering is kept: the test sets minTime 3.0 and maxTime 0.25 and expects 3 and
   * 0.25 back.
   */
  private double minTime;
  private double maxTime;
  /**
   * A count of 2 is expected as the count attribute 2.
   */
  private int count;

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

  public double getBaseTime() {
    return baseTime;
  }

  public void setBaseTime(double baseTime) {
    this.baseTime = baseTime;
  }

  public double getMinTime() {
    return minTime;
  }

  public void setMinTime(double minTime) {
    this.minTime = minTime;
  }

  public double getMaxTime() {
    return maxTime;
  }

  public void setMaxTime(double maxTime) {
    this.maxTime = maxTime;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
