/*
 * Adds no accessors to ComplexType; only the inherited methods apply.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class NameAssociationType extends ComplexType {
}
