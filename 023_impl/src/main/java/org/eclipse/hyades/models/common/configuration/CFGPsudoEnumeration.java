package org.eclipse.hyades.models.common.configuration;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the abstract model object '<em><b>CFG Psudo Enumeration</b></em>': a list of
 * string values of one category.
 */
public interface CFGPsudoEnumeration extends EObject {
	/**
	 * The values, of type {@link String}; the list is transient and not saved.
	 */
	EList getValues();

	CFGCategory getCategory();

	/**
	 * The category is contained: the old one is detached and the new one moves under this object.
	 */
	void setCategory(CFGCategory value);
} //CFGPsudoEnumeration
