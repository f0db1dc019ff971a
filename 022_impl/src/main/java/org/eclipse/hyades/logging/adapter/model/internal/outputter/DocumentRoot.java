package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Document Root</b></em>'; its features are read and set
 * through the reflective API (eGet, eSet).
 */
public interface DocumentRoot extends EObject {
} //DocumentRoot
