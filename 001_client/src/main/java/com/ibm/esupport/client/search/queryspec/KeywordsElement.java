/*
 * Subclass of SimpleType with no fields or methods of its own.
 */
package com.ibm.esupport.client.search.queryspec;

import com.ibm.etools.xmlschema.beans.SimpleType;

public class KeywordsElement extends SimpleType {
}
