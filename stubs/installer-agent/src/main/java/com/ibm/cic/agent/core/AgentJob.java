/* Stand-in for the installer agent: one install or update job of an offering. */
package com.ibm.cic.agent.core;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.SimpleIdentity;

public class AgentJob implements IAgentJob {

	private final boolean install;
	private final IOffering offering;

	public AgentJob(boolean install, String offeringId) {
		this.install = install;
		SimpleIdentity identity = new SimpleIdentity(offeringId);
		this.offering = () -> identity;
	}

	public boolean isInstall() {
		return install;
	}

	public IOffering getOffering() {
		return offering;
	}
}
