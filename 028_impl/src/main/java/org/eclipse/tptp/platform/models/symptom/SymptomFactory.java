package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.tptp.platform.models.symptom.impl.SymptomFactoryImpl;

/**
 * The <b>Factory</b> of the symptom model.
 */
public interface SymptomFactory extends EFactory {
	/**
	 * Made directly, not looked up: the package constructor reads it while the package is being
	 * created.
	 */
	SymptomFactory eINSTANCE = new SymptomFactoryImpl();

	/**
	 * This is the only typed create method this factory declares.
	 */
	Symptom createSymptom();
}
