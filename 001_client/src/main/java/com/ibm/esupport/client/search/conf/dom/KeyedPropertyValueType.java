/*
 * Gives a property's key and value, which MultiSearchContext copies into the service's Properties
 * table.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * A property element of a service.
 */
public class KeyedPropertyValueType extends ComplexType {
  public String getKey() {
    return getAttributeValue("key");
  }

  public String getValue() {
    return getAttributeValue("value");
  }
}
