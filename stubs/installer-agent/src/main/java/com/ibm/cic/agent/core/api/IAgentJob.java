/* Stand-in for the installer agent's API: one job (install or update) of an offering. */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

public interface IAgentJob {

	boolean isInstall();

	IOffering getOffering();
}
