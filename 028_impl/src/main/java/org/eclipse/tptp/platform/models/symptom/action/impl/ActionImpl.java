package org.eclipse.tptp.platform.models.symptom.action.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.action.Action;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class ActionImpl extends DynamicEObjectImpl implements Action {
	protected ActionImpl() {
		// The EClass comes from the package singleton, so creating an action initialises the
		// package first.
		super(ActionPackage.eINSTANCE.getAction());
	}
}
