package org.eclipse.hyades.logging.adapter.model.internal.formatter.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.formatter.FormatterPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class FormatterPackageImpl extends SchemaPackageImpl implements FormatterPackage {
	private FormatterPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static FormatterPackage init() {
		// Passes the constructor rather than an instance, so no second package is built once one
		// is registered under eNS_URI.
		return (FormatterPackage) init(eNS_URI, FormatterPackageImpl::new);
	}
} //FormatterPackageImpl
