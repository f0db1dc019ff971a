package com.ibm.etools.lum.utils.core;

import com.ibm.LUMClient.LicenseTransaction;
import com.ibm.LUMClient.LumClient;

import java.util.Date;
import java.util.Hashtable;

/**
 * Each LUM protected product and its version must have an internal object of
 * this class. (Note: client can not create this kind of object directly
 * without accessing the internal table maintained by this class.) This class
 * has basic information about LUM license information and product properties.
 */
public class LUMProduct {

	/**
	 * 0x1d010001 No license records found on server
	 */
	public static long ERROR_NETLS_LIC_NOT_FND = 0x1d010001l;

	/**
	 * 0x1d010003 The license expiration date has past on server
	 */
	public static long ERROR_NETLS_PAST_EXP_DATE = 0x1d010003l;

	/**
	 * 0x1d010005 The license has not started yet
	 */
	public static long ERROR_NETLS_NOT_STARTED = 0x1d010005l;

	/**
	 * Internal HashTable storing all LUMProduct
	 */
	private static Hashtable table = null;

	private int productId;

	private String version;

	private long expireDate;

	private String expireDateString = null;

	private int attribute = 0;

	private boolean licenseGranted = false;

	private boolean firstCall = true;

	private String errMsg = "";
	private long serverStatus = 0;
	/**
	 * Vendor Id
	 */
	static String VENDOR_ID = "<LUM_VENDOR_ID>";

	/**
	 * Constructor. Hide this method in order to prevent client from creating a
	 * new Object by directly calling this Ctor.
	 */
	private LUMProduct() {
	}

	/**
	 * Get a already created LUMProduct object. If a related object not found,
	 * create a new one, and request to the server.
	 */

	public static LUMProduct getProduct(int productId, String version) {
		// Cached per id and version in one static table. A failed check is stored like a granted
		// one and is not retried during this run.
		LUMProductKey key = new LUMProductKey(productId, version);

		if (table == null) {
			table = new Hashtable();
		}
		LUMProduct product = (LUMProduct) table.get(key);
		if (product == null) {
			product = new LUMProduct();
			product.productId = productId;
			product.version = version;
			product.checkLicense();
			table.put(key, product);
		} else {
			// Cache hits clear firstCall, so it stays true only until the second request.
			product.firstCall = false;
		}
		return product;
	}

	/**
	 * Make LUM calls to check license registered on server.
	 */
	private void checkLicense() {
		// A nonzero status from the session or the request stores that status and message and
		// leaves licenseGranted false; only two zero statuses grant.
		LumClient lumClient = LumClient.getLumClient();

		LicenseTransaction licenseTransaction =
			lumClient.initSession(VENDOR_ID);
		if (licenseTransaction.getServerStatus() != 0) {
			serverStatus = licenseTransaction.getServerStatus();
			errMsg = licenseTransaction.getServerErrMsg();
			return;
		}

		byte[] attrMask = new byte[5];
		attrMask[3] = 2;
		attrMask[4] = 1;

		licenseTransaction =
			lumClient.requestLicense(
				1,
				productId, /* productId */
				version, /* version */
				1, /* duration */
				0, /* duration mode */
				false, /* counted */
				"",
				"",
				attrMask);

		if (licenseTransaction.getServerStatus() != 0) {
			serverStatus = licenseTransaction.getServerStatus();
			errMsg = licenseTransaction.getServerErrMsg();
			return;
		} else {
			licenseGranted = true;
			expireDate = licenseTransaction.getExpirationDate();
			expireDateString = licenseTransaction.getExpirationDateString();
			attribute = licenseTransaction.getAttrMaskHashValue();
		}
	}

	/**
	 * Get product Id.
	 */
	public int getProductId() {
		return productId;
	}

	/**
	 * Get version string of this product.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Get expiration date if a license is found.
	 */
	public long getExpireDate() {
		return expireDate;
	}

	/**
	 * Get a String of expiration date.
	 */
	public String getExpireDateString() {
		return expireDateString;
	}

	/**
	 * Check if a license is found.
	 */
	public boolean isLicenseGranted() {
		return licenseGranted;
	}

	/**
	 * Check if this object was created by the latest getProduct call.
	 */
	public boolean isFirstCall() {
		return firstCall;
	}

	/**
	 * Get server status message.
	 */
	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * Get server status code.
	 */
	public long getServerStatus() {
		return serverStatus;
	}

	/**
	 * Check if the product license is not found by server, category 0x1d010001.
	 */
	public boolean isLicenseNotFound() {
		return getServerStatus() == ERROR_NETLS_LIC_NOT_FND;
	}

	/**
	 * Check if the product license is expired, category 0x1d010003.
	 */
	public boolean isLicenseExpired() {
		return getServerStatus() == ERROR_NETLS_PAST_EXP_DATE;
	}

	/**
	 * Check if the product license is not started yet, category 0x1d010005.
	 */
	public boolean isLicenseNotStarted() {
		return getServerStatus() == ERROR_NETLS_NOT_STARTED;
	}

	/**
	 * Get how many days of the license are remaining, if it is granted.
	 */
	public int validLicenseDuration() {
		// Returns -1 without a license. Otherwise expireDate is taken as seconds since the epoch
		// and the result is truncated whole days: 864000 seconds left gives 10.
		int duration = -1;
		if (this.isLicenseGranted()) {
			Date date = new Date();
			long currentTime = date.getTime() / 1000;
			duration = (int) ((this.getExpireDate() - currentTime) / 60 / 60 / 24);
		}
		return duration;
	}

	/**
	 * Prints the license results for product 1, version 5.1.2.
	 */
	public static void main(String[] args) {

		int productId = 1;
		String version = "5.1.2";
		LUMProduct lumProductObj =
			LUMProduct.getProduct(productId, version);

		System.out.println("isLicenseGranted:" + lumProductObj.isLicenseGranted());

		System.out.println("getServerStatus:" + lumProductObj.getServerStatus());

		System.out.println("getExpireDate:" + lumProductObj.getExpireDate());

		System.out.println("getExpiredDateString:" + lumProductObj.getExpireDateString());

		System.out.println("isLicenseExpired:" + lumProductObj.isLicenseExpired());

		System.out.println("isLicenseNotFound:" + lumProductObj.isLicenseNotFound());

		System.out.println("isLicenseNotStarted:" + lumProductObj.isLicenseNotStarted());

	}

}
