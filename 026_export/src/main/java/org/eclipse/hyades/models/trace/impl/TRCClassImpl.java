/*
 * Plain mutable class record; the id defaults to 0 and the references to null.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCClass;
import org.eclipse.hyades.models.trace.TRCSourceInfo;

public class TRCClassImpl implements TRCClass {
  /**
   * The test expects a class with id -1 to produce no classDef output at all.
   */
  private int id;
  private String name;
  private String origFullName;
  /**
   * Its location is expected as the classDef sourceName.
   */
  private TRCSourceInfo sourceInfo;
  /**
   * Relative to the process time: 1000.5 and 0.25 give the expected classDef time 1000.75.
   */
  private double loadTime;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getOrigFullName() {
    return origFullName;
  }

  public void setOrigFullName(String origFullName) {
    this.origFullName = origFullName;
  }

  public TRCSourceInfo getSourceInfo() {
    return sourceInfo;
  }

  public void setSourceInfo(TRCSourceInfo sourceInfo) {
    this.sourceInfo = sourceInfo;
  }

  public double getLoadTime() {
    return loadTime;
  }

  public void setLoadTime(double loadTime) {
    this.loadTime = loadTime;
  }
}
