package org.eclipse.hyades.logging.adapter.model.internal.unit;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the abstract model object '<em><b>Process Unit Type</b></em>'; its features
 * are read and set through the reflective API (eGet, eSet).
 */
public interface ProcessUnitType extends EObject {
} //ProcessUnitType
