/*
 * Plain mutable process; absoluteTime is a BigDecimal, null until set, and stopTime a relative
 * double.
 */
package org.eclipse.hyades.models.trace.impl;

import java.math.BigDecimal;

import org.eclipse.hyades.models.hierarchy.TRCAgent;
import org.eclipse.hyades.models.trace.TRCProcess;

public class TRCProcessImpl implements TRCProcess {
  private BigDecimal absoluteTime;
  /**
   * The test expects 1000.5 plus a stop time of 2.0, that is 1002.5, on the closing elements.
   */
  private double stopTime;
  /**
   * Expected as traceId on traceStart.
   */
  private int id;
  private TRCAgent agent;

  public BigDecimal getAbsoluteTime() {
    return absoluteTime;
  }

  public void setAbsoluteTime(BigDecimal absoluteTime) {
    this.absoluteTime = absoluteTime;
  }

  public double getStopTime() {
    return stopTime;
  }

  public void setStopTime(double stopTime) {
    this.stopTime = stopTime;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public TRCAgent getAgent() {
    return agent;
  }

  public void setAgent(TRCAgent agent) {
    this.agent = agent;
  }
}
