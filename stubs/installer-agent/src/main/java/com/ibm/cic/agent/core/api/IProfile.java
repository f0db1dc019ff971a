/* Stand-in for the installer agent's API: an installed profile (installation). */
package com.ibm.cic.agent.core.api;

public interface IProfile {

	String getProfileKind();

	/** The property of the given install context, or null when it is absent. */
	String getPropertyFromInstallContext(String contextId, String key);
}
