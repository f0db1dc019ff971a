/*
 * Adds no members to ComplexType; only the inherited methods apply.
 */
package com.ibm.esupport.client.search.proxy.canonical.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class SearchResultSet extends ComplexType {
}
