/*
 * Builds an outputter configuration as a dynamic EMF object typed by the outputter package's
 * class; its features, such as the outputter type, sit in dynamic slots read with eGet and eSet.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterConfigType;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;

/**
 * An implementation of the model object '<em><b>Outputter Config Type</b></em>'.
 */
public class OutputterConfigTypeImpl extends DynamicEObjectImpl implements OutputterConfigType {
	protected OutputterConfigTypeImpl() {
		super(OutputterPackage.eINSTANCE.getOutputterConfigType());
	}
} //OutputterConfigTypeImpl
