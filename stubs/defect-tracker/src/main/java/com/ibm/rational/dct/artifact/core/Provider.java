/*
 * Stand-in for the defect-tracking client and server: the defect-tracking provider.
 */
package com.ibm.rational.dct.artifact.core;

public interface Provider {
	String getName();
}
