/*
 * Pairs an id and version as a key equal only when both strings match.
 */
package com.ibm.etools.lum.utils.core;

public class PluginKey {
	public String id;
	public String version;

	PluginKey(String id, String version) {
		this.id = id;
		this.version = version;
	}

	public int hashCode() {
		// Halving each hash before adding keeps the sum inside int range.
		return id.hashCode() / 2 + version.hashCode() / 2;
	}

	public boolean equals(Object o) {
		if (o == null || getClass() != o.getClass())
			return false;
		PluginKey p = (PluginKey) o;
		return id.equals(p.id) && version.equals(p.version);
	}
}
