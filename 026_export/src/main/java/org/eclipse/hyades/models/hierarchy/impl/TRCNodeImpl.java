/*
 * Plain mutable node; absoluteTime stays null until set.
 */
package org.eclipse.hyades.models.hierarchy.impl;

import java.math.BigDecimal;

import org.eclipse.hyades.models.hierarchy.TRCNode;

public class TRCNodeImpl implements TRCNode {
  /**
   * Left null, the test expects 1000.5 on node, processCreate, agentCreate and runtimeInitDone;
   * set to 2000.25, it moves those four.
   */
  private BigDecimal absoluteTime;
  private String name;
  private String ipAddress;

  public BigDecimal getAbsoluteTime() {
    return absoluteTime;
  }

  public void setAbsoluteTime(BigDecimal absoluteTime) {
    this.absoluteTime = absoluteTime;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }
}
