/*
 * Builds a standard out outputter as a dynamic EMF object typed by the outputter package's class;
 * its features sit in dynamic slots read with eGet and eSet, and the outputter factory calls this
 * constructor.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.StandardOutOutputterTypeType;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;

/**
 * An implementation of the model object '<em><b>Standard Out Outputter Type Type</b></em>'.
 */
public class StandardOutOutputterTypeTypeImpl extends DynamicEObjectImpl implements StandardOutOutputterTypeType {
	protected StandardOutOutputterTypeTypeImpl() {
		super(OutputterPackage.eINSTANCE.getStandardOutOutputterTypeType());
	}
} //StandardOutOutputterTypeTypeImpl
