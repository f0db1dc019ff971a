package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Standard Out Outputter Type Type</b></em>'; its features are read and set
 * through the reflective API (eGet, eSet).
 */
public interface StandardOutOutputterTypeType extends EObject {
} //StandardOutOutputterTypeType
