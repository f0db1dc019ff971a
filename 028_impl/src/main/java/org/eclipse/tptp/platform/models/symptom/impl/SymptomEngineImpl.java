package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.SymptomEngine;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomEngineImpl extends DynamicEObjectImpl implements SymptomEngine {
	/**
	 * Reads SymptomPackage.eINSTANCE, initializing the symptom package if it is not yet built.
	 */
	protected SymptomEngineImpl() {
		super(SymptomPackage.eINSTANCE.getSymptomEngine());
	}
}
