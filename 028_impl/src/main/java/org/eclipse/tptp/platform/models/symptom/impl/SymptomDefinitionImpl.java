package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.SymptomDefinition;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomDefinitionImpl extends DynamicEObjectImpl implements SymptomDefinition {
	/**
	 * SymptomPackage.eINSTANCE supplies the EClass and is built on first access.
	 */
	protected SymptomDefinitionImpl() {
		super(SymptomPackage.eINSTANCE.getSymptomDefinition());
	}
}
