package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds symptoms, then content from other namespaces.
 */
public interface SymptomContainer extends EObject {
}
