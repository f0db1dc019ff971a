/*
 * Stand-in for the defect-tracking client and server: a field value of a record.
 */
package com.ibm.rational.dct.artifact.core;

public interface Attribute {
	Object getValue();
}
