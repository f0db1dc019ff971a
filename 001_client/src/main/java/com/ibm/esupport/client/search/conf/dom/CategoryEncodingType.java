/*
 * Reads a category's id and displayName; MultiSearchContext copies both into a
 * ServiceDocumentCategoryDescriptor.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * A category element of a service.
 */
public class CategoryEncodingType extends ComplexType {
  public String getId() {
    return getAttributeValue("id");
  }

  public String getDisplayName() {
    return getAttributeValue("displayName");
  }
}
