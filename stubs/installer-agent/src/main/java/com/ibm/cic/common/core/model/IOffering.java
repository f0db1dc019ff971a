/* Stand-in for the installer agent's API: an installable offering. */
package com.ibm.cic.common.core.model;

public interface IOffering {

	IIdentity getIdentity();
}
