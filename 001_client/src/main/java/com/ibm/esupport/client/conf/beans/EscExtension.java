package com.ibm.esupport.client.conf.beans;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * An escExtension element: a component's startup class, path and notification flags.
 */
public class EscExtension extends ComplexType {
  public String getStartupClassName() {
    return getAttributeValue("startupClassName");
  }

  /**
   * Both notify flags come back as raw attribute text, not booleans, so the caller decides how to
   * parse them.
   */
  public String getNotifyContextInit() {
    return getAttributeValue("notifyContextInit");
  }

  public String getNotifyProductDataInit() {
    return getAttributeValue("notifyProductDataInit");
  }

  public String getPath() {
    return getAttributeValue("path");
  }
}
