/*
 * Carries one extension's name, license status code and remaining days.
 */
package com.ibm.etools.lum.utils.core;

public class ExtensionStatus {
	int licenseStatus;
	String extensionName;
	int duration;
}
