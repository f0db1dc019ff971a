/*
 * Plain mutable option pair; the setters store strings unchecked, null included.
 */
package org.eclipse.hyades.models.hierarchy.impl;

import org.eclipse.hyades.models.hierarchy.TRCOption;

public class TRCOptionImpl implements TRCOption {
  private String key;
  /**
   * The test stores a&b here to check that the value is escaped.
   */
  private String value;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
