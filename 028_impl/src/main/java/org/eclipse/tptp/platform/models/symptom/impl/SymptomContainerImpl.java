package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.SymptomContainer;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomContainerImpl extends DynamicEObjectImpl implements SymptomContainer {
	/**
	 * Takes its EClass from SymptomPackage.eINSTANCE, initializing the package on first use.
	 */
	protected SymptomContainerImpl() {
		super(SymptomPackage.eINSTANCE.getSymptomContainer());
	}
}
