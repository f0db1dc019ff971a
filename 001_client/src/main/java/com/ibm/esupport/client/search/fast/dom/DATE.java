/*
 * Adds no members to SimpleType; only the inherited methods apply.
 */
package com.ibm.esupport.client.search.fast.dom;

import com.ibm.etools.xmlschema.beans.SimpleType;

public class DATE extends SimpleType {
}
