/*
 * Typed view of the esc-cfg.xml root. Each getter asks the inherited getElement for a named child
 * and its bean class, at index 0 for single children.
 */
package com.ibm.esupport.client.conf.beans;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * Root of esc-cfg.xml: the mediator, the logger settings and the component extensions.
 */
public class EscConfig extends ComplexType {
  public ProductDataMediator getProductDataMediator() {
    return getElement("productDataMediator", 0, ProductDataMediator.class);
  }

  public int getEscExtensionCount() {
    return getElementCount("escExtension");
  }

  /**
   * Pair with getEscExtensionCount to walk the extensions by index.
   */
  public EscExtension getEscExtension(int i) {
    return getElement("escExtension", i, EscExtension.class);
  }

  public LoggerConfig getLoggerConfig() {
    return getElement("loggerConfig", 0, LoggerConfig.class);
  }
}
