package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * Root of the services file: the service elements.
 */
public class ServiceConfigurationElement extends ComplexType {
  /**
   * Zero services is allowed, and load then registers no robots at all.
   */
  public int getServiceCount() {
    return getElementCount("service");
  }

  public ServiceConfigurationType getService(int i) {
    return getElement("service", i, ServiceConfigurationType.class);
  }
}
