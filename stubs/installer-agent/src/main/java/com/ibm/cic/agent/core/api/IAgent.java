/* Stand-in for the installer agent's API: the agent and what it has installed. */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;

public interface IAgent {

	IProfile[] getAllProfiles();

	/** The offering with that id installed in the profile, or null. */
	IOffering findInstalledOffering(IProfile profile, IIdentity offeringId);
}
