package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EObject;

/**
 * The root of a symptom document: one of the top-level symptom elements.
 */
public interface DocumentRoot extends EObject {
}
