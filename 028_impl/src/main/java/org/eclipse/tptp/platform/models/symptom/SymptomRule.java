package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * A rule that an engine evaluates for symptom definitions.
 */
public interface SymptomRule extends EObject {
}
