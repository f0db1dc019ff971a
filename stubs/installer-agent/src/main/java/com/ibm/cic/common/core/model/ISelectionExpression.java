/* Stand-in for the installer agent's API: a check the agent evaluates before it changes an installation. */
package com.ibm.cic.common.core.model;

import org.eclipse.core.runtime.IStatus;

public interface ISelectionExpression {

	/** What the agent evaluates against; the agent's contexts are also IAdaptable. */
	interface EvaluationContext {
	}

	IStatus evaluate(EvaluationContext context);
}
