/*
 * Builds a logging agent outputter as a dynamic EMF object typed by the outputter package's class;
 * its features sit in dynamic slots read with eGet and eSet, and the outputter factory calls this
 * constructor.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.LoggingAgentOutputterTypeType;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;

/**
 * An implementation of the model object '<em><b>Logging Agent Outputter Type Type</b></em>'.
 */
public class LoggingAgentOutputterTypeTypeImpl extends DynamicEObjectImpl implements LoggingAgentOutputterTypeType {
	protected LoggingAgentOutputterTypeTypeImpl() {
		super(OutputterPackage.eINSTANCE.getLoggingAgentOutputterTypeType());
	}
} //LoggingAgentOutputterTypeTypeImpl
