/*
 * Maps each symptom classifier ID to a new instance of its implementation class; each constructor
 * takes its EClass from SymptomPackage.eINSTANCE, so values are stored by feature through
 * DynamicEObjectImpl.
 */
package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.tptp.platform.models.symptom.Symptom;
import org.eclipse.tptp.platform.models.symptom.SymptomFactory;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Creates the instances of the symptom classes, each implementing its model interface.
 */
public class SymptomFactoryImpl extends EFactoryImpl implements SymptomFactory {
	public EObject create(EClass eClass) {
		// Only the classifier ID is compared; IDs not listed fall through to EFactoryImpl.create.
		switch (eClass.getClassifierID()) {
			case SymptomPackage.DOCUMENT_ROOT: return new DocumentRootImpl();
			case SymptomPackage.SYMPTOM: return new SymptomImpl();
			case SymptomPackage.SYMPTOM_CATALOG: return new SymptomCatalogImpl();
			case SymptomPackage.SYMPTOM_CONTAINER: return new SymptomContainerImpl();
			case SymptomPackage.SYMPTOM_DEFINITION: return new SymptomDefinitionImpl();
			case SymptomPackage.SYMPTOM_EFFECT: return new SymptomEffectImpl();
			case SymptomPackage.SYMPTOM_ENGINE: return new SymptomEngineImpl();
			case SymptomPackage.SYMPTOM_RULE: return new SymptomRuleImpl();
			default: return super.create(eClass);
		}
	}

	/**
	 * Builds the same kind of object that create returns for the SYMPTOM class.
	 */
	public Symptom createSymptom() {
		return new SymptomImpl();
	}
}
