/*
 * Subclass of ComplexType with no fields or methods of its own.
 */
package com.ibm.esupport.client.search.proxy.dw.forums.dom;

import com.ibm.etools.xmlschema.beans.ComplexType;

public class DOMAIN extends ComplexType {
}
