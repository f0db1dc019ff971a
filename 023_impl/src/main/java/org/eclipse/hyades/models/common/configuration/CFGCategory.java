package org.eclipse.hyades.models.common.configuration;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the abstract model object '<em><b>CFG Category</b></em>': what a pseudo
 * enumeration's values belong to.
 */
public interface CFGCategory extends EObject {
} //CFGCategory
