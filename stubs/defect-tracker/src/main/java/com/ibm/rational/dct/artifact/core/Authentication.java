/*
 * Stand-in for the defect-tracking client and server: the login of a provider location.
 */
package com.ibm.rational.dct.artifact.core;

public interface Authentication {
	String getLoginName();
}
