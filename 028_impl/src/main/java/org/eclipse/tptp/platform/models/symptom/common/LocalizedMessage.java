package org.eclipse.tptp.platform.models.symptom.common;

import org.eclipse.emf.ecore.EObject;

/**
 * A message in the reader's language.
 */
public interface LocalizedMessage extends EObject {
}
