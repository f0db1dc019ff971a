/*
 * Stand-in for the licence-use client library, which talks to the licence server. No licence server
 * exists here: every session and every licence request is refused (see LicenseTransaction). It opens no
 * socket and reads no setting, so nothing can make it grant.
 */
package com.ibm.LUMClient;

public class LumClient {
	private static final LumClient client = new LumClient();

	private LumClient() {
	}

	public static LumClient getLumClient() {
		return client;
	}

	public LicenseTransaction initSession(String vendorId) {
		return new LicenseTransaction();
	}

	public LicenseTransaction requestLicense(int licenseType, int productId, String version, int duration,
			int durationMode, boolean counted, String user, String group, byte[] attrMask) {
		return new LicenseTransaction();
	}
}
