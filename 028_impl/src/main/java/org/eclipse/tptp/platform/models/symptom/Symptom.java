package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * An occurrence of a symptom on a resource, with its priority and probability.
 */
public interface Symptom extends EObject {
}
