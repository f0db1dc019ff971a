/*
 * Plain mutable source info holding one location string, which the test expects as the classDef
 * sourceName.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCSourceInfo;

public class TRCSourceInfoImpl implements TRCSourceInfo {
  private String location;

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }
}
