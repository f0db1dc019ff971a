package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.SymptomEffect;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomEffectImpl extends DynamicEObjectImpl implements SymptomEffect {
	/**
	 * Its EClass comes from SymptomPackage.eINSTANCE, which the first call initializes.
	 */
	protected SymptomEffectImpl() {
		super(SymptomPackage.eINSTANCE.getSymptomEffect());
	}
}
