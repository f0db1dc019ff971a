/*
 * Selection check that fails with an error status while an Eclipse instance is running on a
 * recorded configuration directory. evaluate adapts the context to a profile through getProfile,
 * then reads configLocation from that profile's install context under QUALIFIED_RMT_CONTEXT_ID. It
 * asks EclipseUtil whether Eclipse is running on that directory, and every other path returns OK.
 */
package com.ibm.rational.manual.tester.install.v7002;

import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.utils.EclipseUtil;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RMTIsRunning implements ISelectionExpression {

	private static final String PLUGIN_ID = "com.ibm.rational.manual.tester.install.v7002";

	private static final String QUALIFIED_RMT_CONTEXT_ID = "com.ibm.rmt.eclipse"; //$NON-NLS-1$

	public RMTIsRunning() {


	}

	public IStatus evaluate(ISelectionExpression.EvaluationContext context) {

		IProfile profile = getProfile(context);
		String configLocation = null;

		if (profile != null) {
			String profileKind = profile.getProfileKind();


			// Only product profiles are checked; another kind, a null profile or a missing
			// configLocation all fall through to OK.
			if ("product".equals(profileKind)) {
				configLocation = profile.getPropertyFromInstallContext(QUALIFIED_RMT_CONTEXT_ID, "configLocation");

				if (configLocation != null) {
					if (EclipseUtil.isEclipseRunning(new File(
							configLocation))) {
						return new Status(IStatus.ERROR, PLUGIN_ID, 0,
								Messages.Check_RMT_Running_Text, null);
					} else {
						return Status.OK_STATUS;
					}

				}
			}
		}
		return Status.OK_STATUS;
	}

	/**
	 * Returns null unless the context is IAdaptable and its IProfile adapter really is an
	 * IProfile.
	 */
	private IProfile getProfile(ISelectionExpression.EvaluationContext context) {

		if (!(context instanceof IAdaptable))
			return null;

		IAdaptable adaptable = (IAdaptable) context;
		Object adapter = adaptable.getAdapter(IProfile.class);

		if (!(adapter instanceof IProfile)) {
			return null;
		}
		return (IProfile) adapter;
	}

}
