package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.DocumentRoot;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class DocumentRootImpl extends DynamicEObjectImpl implements DocumentRoot {
	/**
	 * Reads SymptomPackage.eINSTANCE, so the first instance also initializes the symptom package.
	 */
	protected DocumentRootImpl() {
		super(SymptomPackage.eINSTANCE.getDocumentRoot());
	}
}
