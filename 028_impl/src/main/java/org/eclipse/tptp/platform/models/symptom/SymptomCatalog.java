package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * A catalog of symptom definitions, rules, effects and engines.
 */
public interface SymptomCatalog extends EObject {
}
