/*
 * Indexed access to the configParm children: the count bounds the index passed to getConfigParm,
 * as MultiSearchContext.load loops.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * Root of multisearch.xml: the configParm elements.
 */
public class MultiSearchConfigurationElement extends ComplexType {
  public int getConfigParmCount() {
    return getElementCount("configParm");
  }

  public ConfigParmElement getConfigParm(int i) {
    return getElement("configParm", i, ConfigParmElement.class);
  }
}
