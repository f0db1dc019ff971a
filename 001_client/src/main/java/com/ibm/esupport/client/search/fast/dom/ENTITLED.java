/*
 * Declares nothing beyond ComplexType; it serves only as a named type.
 */
package com.ibm.esupport.client.search.fast.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class ENTITLED extends ComplexType {
}
