package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Single File Outputter Type Type</b></em>'; its features are read and set
 * through the reflective API (eGet, eSet).
 */
public interface SingleFileOutputterTypeType extends EObject {
} //SingleFileOutputterTypeType
