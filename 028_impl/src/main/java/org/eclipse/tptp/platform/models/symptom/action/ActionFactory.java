/*
 * Declares how actions are created and holds the single factory instance, made by a direct
 * constructor call.
 */
package org.eclipse.tptp.platform.models.symptom.action;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.tptp.platform.models.symptom.action.impl.ActionFactoryImpl;

/**
 * The <b>Factory</b> of the action package.
 */
public interface ActionFactory extends EFactory {
	ActionFactory eINSTANCE = new ActionFactoryImpl();

	Action createAction();
}
