/*
 * Subclass of SimpleType with no fields or methods of its own.
 */
package com.ibm.esupport.client.search.proxy.canonical.dom;

import com.ibm.etools.xmlschema.beans.SimpleType;

public class Title extends SimpleType {
}
