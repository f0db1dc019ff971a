/*
 * Adds no members to ComplexType; only the inherited methods apply.
 */
package com.ibm.esupport.client.search.proxy.eclipse.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class topic extends ComplexType {
}
