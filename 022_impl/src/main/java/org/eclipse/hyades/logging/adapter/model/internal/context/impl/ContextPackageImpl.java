package org.eclipse.hyades.logging.adapter.model.internal.context.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.context.ContextPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class ContextPackageImpl extends SchemaPackageImpl implements ContextPackage {
	private ContextPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static ContextPackage init() {
		// Passes the constructor rather than an instance, so no second package is built once one
		// is registered under eNS_URI.
		return (ContextPackage) init(eNS_URI, ContextPackageImpl::new);
	}
} //ContextPackageImpl
