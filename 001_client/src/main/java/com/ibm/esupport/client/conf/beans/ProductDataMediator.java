package com.ibm.esupport.client.conf.beans;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * The productDataMediator element: the class of the host environment's mediator.
 */
public class ProductDataMediator extends ComplexType {
  /**
   * The named class is the IEnvMediator implementation given in esc-cfg.xml.
   */
  public String getClassName() {
    return getAttributeValue("className");
  }
}
