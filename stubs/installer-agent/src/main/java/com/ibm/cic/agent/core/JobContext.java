/*
 * Stand-in for the installer agent: the context it hands to a selection expression, adapting to
 * the agent, the job and the profile being changed.
 */
package com.ibm.cic.agent.core;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.ISelectionExpression;

import org.eclipse.core.runtime.IAdaptable;

public class JobContext implements ISelectionExpression.EvaluationContext, IAdaptable {

	private final IAgent agent;
	private final IAgentJob job;
	private final IProfile profile;

	/** The profile is null when the registry has no such profile. */
	public JobContext(IAgent agent, IAgentJob job, IProfile profile) {
		this.agent = agent;
		this.job = job;
		this.profile = profile;
	}

	public <T> T getAdapter(Class<T> adapter) {
		Object result = adapter == IAgent.class ? agent
				: adapter == IAgentJob.class ? job
				: adapter == IProfile.class ? profile : null;
		return adapter.cast(result);
	}
}
