/* Stand-in for the installer agent's API: an identity given by its id, equal by id. */
package com.ibm.cic.common.core.model;

public class SimpleIdentity implements IIdentity {

	private final String id;

	public SimpleIdentity(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public boolean equals(Object o) {
		return o instanceof IIdentity && id.equals(((IIdentity) o).getId());
	}

	public int hashCode() {
		return id.hashCode();
	}
}
