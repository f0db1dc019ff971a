package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.Symptom;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomImpl extends DynamicEObjectImpl implements Symptom {
	/**
	 * The EClass comes from SymptomPackage.eINSTANCE, built on first use.
	 */
	protected SymptomImpl() {
		super(SymptomPackage.eINSTANCE.getSymptom());
	}
}
