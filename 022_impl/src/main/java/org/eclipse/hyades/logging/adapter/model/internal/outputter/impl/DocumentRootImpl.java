/*
 * Builds the document root as a dynamic EMF object typed by the outputter package's DocumentRoot
 * class, so its features live in dynamic slots reached through eGet and eSet.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.DocumentRoot;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 */
public class DocumentRootImpl extends DynamicEObjectImpl implements DocumentRoot {
	protected DocumentRootImpl() {
		super(OutputterPackage.eINSTANCE.getDocumentRoot());
	}
} //DocumentRootImpl
