package com.ibm.rational.manual.tester.install.v7002;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.SimpleIdentity;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class Version7Check implements ISelectionExpression{

	private static final String RMT_OFFERING_ID = "com.ibm.rational.manual.tester"; //$NON-NLS-1$
	private static final String PLUGIN_ID = "com.ibm.rational.manual.tester.install.v7002";

	public Version7Check() {}

	public IStatus evaluate(EvaluationContext context) {

		IAdaptable adaptable = null;
		if (context instanceof IAdaptable) {
			adaptable = (IAdaptable)context;
		} else {
			return Status.OK_STATUS;
		}

		IAgentJob job = (IAgentJob) adaptable.getAdapter(getIAgentJobClass());
		
		if (job == null) {
			return Status.OK_STATUS;
		} else {
			// Only install jobs for the offering with id RMT_OFFERING_ID are checked; any other
			// job, or one with no offering, passes.
			if(job.isInstall())
			{
				IOffering offer = job.getOffering();
				if (offer == null || !RMT_OFFERING_ID.equals(offer.getIdentity().getId())) {
					return Status.OK_STATUS;
				}
				else
				{
					// Unlike the job, the agent is not null-checked; if the context gives no
					// IAgent here, this throws NullPointerException.
					IAgent agent = (IAgent) adaptable.getAdapter(getIAgentClass());
					// Every profile is searched, so the same offering installed in any profile
					// blocks the install with status code -1.
					IProfile[] profiles = agent.getAllProfiles();
					for (int i = 0; i < profiles.length; i++) {
						
						IAgent agent2 = (IAgent) adaptable.getAdapter(getIAgentClass());
						// The lookup uses only the offering id, so an installed copy of any
						// version matches.
						IOffering rmt70 = agent2.findInstalledOffering(profiles[i], new SimpleIdentity(RMT_OFFERING_ID));
						if (rmt70 != null)
						{
							return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.Check_RMT_Installed_Text, null);
						}
					}
				}
			}
			return Status.OK_STATUS;
		}
	}

	static Class jobClass;
	
	/** Looks up the IAgentJob class object once and caches it. */
	private Class getIAgentJobClass() {
		// The class object is cached in jobClass and looked up only while that field is null.
		Class c = jobClass;
		if (c == null) {
			try {
				c = Class.forName(com.ibm.cic.agent.core.api.IAgentJob.class.getName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			jobClass = c;
		}
		return c;
	}
	
	static Class agentClass;
	
	/** Looks up the IAgent class object once and caches it. */
	private Class getIAgentClass() {
		Class c = agentClass;
		if (c == null) {
			try {
				c = Class.forName(com.ibm.cic.agent.core.api.IAgent.class.getName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			agentClass = c;
		}
		return c;
	}

}
