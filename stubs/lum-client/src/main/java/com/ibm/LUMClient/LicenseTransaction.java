/*
 * Stand-in for the licence-use client library's answer from the licence server. With no licence server
 * here every answer is the refusal NO_LICENSE_SERVER: no expiration date, no attributes. There is no
 * granted answer (status 0).
 */
package com.ibm.LUMClient;

public class LicenseTransaction {
	/** The stand-in's own status: no licence server is available. */
	public static final int NO_LICENSE_SERVER = -1;

	LicenseTransaction() {
	}

	public int getServerStatus() {
		return NO_LICENSE_SERVER;
	}

	public String getServerErrMsg() {
		return "No license server available";
	}

	/** Seconds since 1970; 0, since nothing is granted. */
	public long getExpirationDate() {
		return 0;
	}

	public String getExpirationDateString() {
		return null;
	}

	public int getAttrMaskHashValue() {
		return 0;
	}
}
