/*
 * Empty ComplexType subclass; all behaviour comes from the base class.
 */
package com.ibm.esupport.client.search.queryspec;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class QuerySpecElement extends ComplexType {
}
