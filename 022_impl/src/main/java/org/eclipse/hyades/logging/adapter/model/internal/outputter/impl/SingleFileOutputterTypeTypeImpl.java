/*
 * Builds a single file outputter as a dynamic EMF object typed by the outputter package's class;
 * its directory and file name sit in dynamic slots read with eGet and eSet, and the outputter
 * factory calls this constructor.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.SingleFileOutputterTypeType;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;

/**
 * An implementation of the model object '<em><b>Single File Outputter Type Type</b></em>'.
 */
public class SingleFileOutputterTypeTypeImpl extends DynamicEObjectImpl implements SingleFileOutputterTypeType {
	protected SingleFileOutputterTypeTypeImpl() {
		super(OutputterPackage.eINSTANCE.getSingleFileOutputterTypeType());
	}
} //SingleFileOutputterTypeTypeImpl
