package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.hyades.logging.adapter.model.internal.unit.ProcessUnitType;

/**
 * A representation of the model object '<em><b>Outputter Config Type</b></em>'; its features are read and set
 * through the reflective API (eGet, eSet).
 */
public interface OutputterConfigType extends ProcessUnitType {
} //OutputterConfigType
