/*
 * Maps a class to a new object by its classifier ID.
 */
package org.eclipse.tptp.platform.models.symptom.action.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.tptp.platform.models.symptom.action.Action;
import org.eclipse.tptp.platform.models.symptom.action.ActionFactory;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;

/**
 * Creates actions; the document root is created as a dynamic object.
 */
public class ActionFactoryImpl extends EFactoryImpl implements ActionFactory {
	public EObject create(EClass eClass) {
		// Only ID 1, ACTION, gets an ActionImpl. Any other class, such as the document root with
		// ID 0, goes to EFactoryImpl.create.
		switch (eClass.getClassifierID()) {
			case ActionPackage.ACTION: return createAction();
			default: return super.create(eClass);
		}
	}

	public Action createAction() {
		return new ActionImpl();
	}
}
