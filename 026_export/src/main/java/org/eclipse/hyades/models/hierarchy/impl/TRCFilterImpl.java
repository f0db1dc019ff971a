/*
 * Plain mutable filter holding six optional strings, all null until set; the setters store values
 * unchecked.
 */
package org.eclipse.hyades.models.hierarchy.impl;

import org.eclipse.hyades.models.hierarchy.TRCFilter;

public class TRCFilterImpl implements TRCFilter {
  /**
   * XMLElementOutputTest sets only origPattern and origMode, and expects the filter element to
   * carry exactly the pattern and mode attributes.
   */
  private String origPattern;
  private String origMode;
  private String origGenericPattern;
  /**
   * The method pattern, method mode and generic patterns stay null in that test. The expected
   * two-attribute filter element shows that null fields are meant to be left out.
   */
  private String origMethodPattern;
  private String origMethodMode;
  private String origMethodGenericPattern;

  public String getOrigPattern() {
    return origPattern;
  }

  public void setOrigPattern(String origPattern) {
    this.origPattern = origPattern;
  }

  public String getOrigMode() {
    return origMode;
  }

  public void setOrigMode(String origMode) {
    this.origMode = origMode;
  }

  public String getOrigGenericPattern() {
    return origGenericPattern;
  }

  public void setOrigGenericPattern(String origGenericPattern) {
    this.origGenericPattern = origGenericPattern;
  }

  public String getOrigMethodPattern() {
    return origMethodPattern;
  }

  public void setOrigMethodPattern(String origMethodPattern) {
    this.origMethodPattern = origMethodPattern;
  }

  public String getOrigMethodMode() {
    return origMethodMode;
  }

  public void setOrigMethodMode(String origMethodMode) {
    this.origMethodMode = origMethodMode;
  }

  public String getOrigMethodGenericPattern() {
    return origMethodGenericPattern;
  }

  public void setOrigMethodGenericPattern(String origMethodGenericPattern) {
    this.origMethodGenericPattern = origMethodGenericPattern;
  }
}
