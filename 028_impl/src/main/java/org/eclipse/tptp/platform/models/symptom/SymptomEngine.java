package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * An engine that evaluates symptom rules.
 */
public interface SymptomEngine extends EObject {
}
