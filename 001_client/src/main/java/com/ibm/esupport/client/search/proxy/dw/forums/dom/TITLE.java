/*
 * Empty SimpleType subclass; all behaviour comes from the base class.
 */
package com.ibm.esupport.client.search.proxy.dw.forums.dom;

import com.ibm.etools.xmlschema.beans.SimpleType;

public class TITLE extends SimpleType {
}
