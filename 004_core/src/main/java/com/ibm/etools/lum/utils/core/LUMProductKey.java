/*
 * Identifies a product by numeric id and version string. Equal pairs share one entry in
 * LUMProduct's cache and LUMCheck's tables, since equality and hashing use both fields.
 */
package com.ibm.etools.lum.utils.core;

public class LUMProductKey {

		public int productId;
		public String version;

		LUMProductKey(int productId, String version) {
			this.productId = productId;
			this.version = version;
		}

		public int hashCode() {
			return (productId / 2) + (version.hashCode() / 2);
		}

		public boolean equals(Object obj) {
			if (obj == null || getClass() != obj.getClass())
				return false;
			LUMProductKey that = (LUMProductKey) obj;
			return (productId == that.productId) && (version.equals(that.version));
		}
}
