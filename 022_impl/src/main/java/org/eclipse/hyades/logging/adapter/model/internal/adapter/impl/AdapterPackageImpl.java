package org.eclipse.hyades.logging.adapter.model.internal.adapter.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.adapter.AdapterPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class AdapterPackageImpl extends SchemaPackageImpl implements AdapterPackage {
	private AdapterPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static AdapterPackage init() {
		// Passes the constructor rather than an instance, so no second package is built once one
		// is registered under eNS_URI.
		return (AdapterPackage) init(eNS_URI, AdapterPackageImpl::new);
	}
} //AdapterPackageImpl
