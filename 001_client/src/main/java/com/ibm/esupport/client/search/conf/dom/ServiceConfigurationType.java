/*
 * Reads one service's attributes as plain strings and its category and property children by index,
 * with each count bounding its getter's index. MultiSearchContext.toServiceConfiguration calls
 * these getters once per service to build a ServiceConfiguration. There, displayName is a label
 * key that nlsInit later replaces with the translated text.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * A service element: one search service, its category and property elements.
 */
public class ServiceConfigurationType extends ComplexType {
  public String getId() {
    return getAttributeValue("id");
  }

  public String getDisplayName() {
    return getAttributeValue("displayName");
  }

  public String getProxyClassName() {
    return getAttributeValue("proxyClassName");
  }

  public String getServiceUrl() {
    return getAttributeValue("serviceUrl");
  }

  public String getSiteUrl() {
    return getAttributeValue("siteUrl");
  }

  public String getCategoriesLabel() {
    return getAttributeValue("categoriesLabel");
  }

  public int getCategoryCount() {
    return getElementCount("category");
  }

  public CategoryEncodingType getCategory(int i) {
    return getElement("category", i, CategoryEncodingType.class);
  }

  public int getPropertyCount() {
    return getElementCount("property");
  }

  public KeyedPropertyValueType getProperty(int i) {
    return getElement("property", i, KeyedPropertyValueType.class);
  }
}
