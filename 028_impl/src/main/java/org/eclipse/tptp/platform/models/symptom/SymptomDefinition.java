package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * The definition that symptoms refer to.
 */
public interface SymptomDefinition extends EObject {
}
