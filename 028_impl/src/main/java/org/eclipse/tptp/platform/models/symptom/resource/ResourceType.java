package org.eclipse.tptp.platform.models.symptom.resource;

import org.eclipse.emf.ecore.EObject;

/**
 * A type of resource.
 */
public interface ResourceType extends EObject {
}
