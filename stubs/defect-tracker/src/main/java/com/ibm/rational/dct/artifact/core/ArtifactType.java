/*
 * Stand-in for the defect-tracking client and server: a record type.
 */
package com.ibm.rational.dct.artifact.core;

public interface ArtifactType {
	String getTypeName();
}
