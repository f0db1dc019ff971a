/*
 * Stand-in for the defect-tracking client and server: a record of the store.
 */
package com.ibm.rational.dct.artifact.core;

public interface Artifact {
}
