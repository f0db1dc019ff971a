/*
 * Selection check that blocks installing the RMT_OFFERING_ID offering when any profile known to
 * the agent already has it installed. evaluate adapts the context to the current agent job and
 * acts only when that job is an install of this offering. In that case it walks every profile and
 * asks the agent for an installed offering with the same ID, and the first match returns an error
 * status. Every other path returns OK.
 */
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

		IAgentJob job = adaptable.getAdapter(IAgentJob.class);
		
		if (job == null) {
			return Status.OK_STATUS;
		} else {
			if(job.isInstall())
			{
				IOffering offer = job.getOffering();
				// A job with no offering, or for a different offering ID, is not checked.
				if (offer == null || !RMT_OFFERING_ID.equals(offer.getIdentity().getId())) {
					return Status.OK_STATUS;
				}
				else
				{
					IAgent agent = adaptable.getAdapter(IAgent.class);
					// An empty profile array skips the loop and ends in OK.
					IProfile[] profiles = agent.getAllProfiles();
					for (int i = 0; i < profiles.length; i++) {
						
						IAgent agent2 = adaptable.getAdapter(IAgent.class);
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

}
