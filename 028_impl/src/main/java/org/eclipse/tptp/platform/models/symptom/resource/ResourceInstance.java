package org.eclipse.tptp.platform.models.symptom.resource;

import org.eclipse.emf.ecore.EObject;

/**
 * An instance of a resource that symptoms occur on.
 */
public interface ResourceInstance extends EObject {
}
