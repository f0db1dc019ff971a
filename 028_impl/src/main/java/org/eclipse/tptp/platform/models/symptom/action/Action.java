package org.eclipse.tptp.platform.models.symptom.action;

import org.eclipse.emf.ecore.EObject;

/**
 * An action taken on a symptom.
 */
public interface Action extends EObject {
}
