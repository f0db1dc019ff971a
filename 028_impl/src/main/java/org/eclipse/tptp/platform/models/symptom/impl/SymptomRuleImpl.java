package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.SymptomRule;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomRuleImpl extends DynamicEObjectImpl implements SymptomRule {
	/**
	 * SymptomPackage.eINSTANCE supplies the EClass, initializing that package first.
	 */
	protected SymptomRuleImpl() {
		super(SymptomPackage.eINSTANCE.getSymptomRule());
	}
}
