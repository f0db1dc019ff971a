/*
 * Subclass of ComplexType with no fields or methods of its own.
 */
package com.ibm.esupport.client.search.noisefilter.xsd;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class SearchResultsFilterDescriptor extends ComplexType {
}
