/* Stand-in for the installer agent's API: the identity of an offering. */
package com.ibm.cic.common.core.model;

public interface IIdentity {

	String getId();
}
