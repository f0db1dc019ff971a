package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.SymptomCatalog;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class SymptomCatalogImpl extends DynamicEObjectImpl implements SymptomCatalog {
	/**
	 * The EClass comes from SymptomPackage.eINSTANCE; the first instance initializes that package.
	 */
	protected SymptomCatalogImpl() {
		super(SymptomPackage.eINSTANCE.getSymptomCatalog());
	}
}
