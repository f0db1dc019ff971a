/*
 * Returns each logger setting as raw attribute text; limit, count and level are not parsed here,
 * so callers must convert them.
 */
package com.ibm.esupport.client.conf.beans;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * The loggerConfig element; each setting is null when absent.
 */
public class LoggerConfig extends ComplexType {
  public String getBasename() {
    return getAttributeValue("basename");
  }

  public String getLimit() {
    return getAttributeValue("limit");
  }

  public String getCount() {
    return getAttributeValue("count");
  }

  public String getLevel() {
    return getAttributeValue("level");
  }
}
