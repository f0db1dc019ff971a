/*
 * Plain mutable agent holding one start time; the setter stores any double, NaN included, without
 * checks.
 */
package org.eclipse.hyades.models.hierarchy.impl;

import org.eclipse.hyades.models.hierarchy.TRCAgent;

public class TRCAgentImpl implements TRCAgent {
  private double startTime;

  public double getStartTime() {
    return startTime;
  }

  public void setStartTime(double startTime) {
    this.startTime = startTime;
  }
}
