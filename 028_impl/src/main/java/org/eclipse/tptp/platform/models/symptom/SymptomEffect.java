package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * An effect of symptom definitions.
 */
public interface SymptomEffect extends EObject {
}
