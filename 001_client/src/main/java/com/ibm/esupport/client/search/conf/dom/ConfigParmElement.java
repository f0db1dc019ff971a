/*
 * Exposes a parm's name and value; MultiSearchContext matches the names services and labels to
 * find file names.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * A configParm element: a named setting.
 */
public class ConfigParmElement extends ComplexType {
  public String getName() {
    return getAttributeValue("name");
  }

  public String getValue() {
    return getAttributeValue("value");
  }
}
