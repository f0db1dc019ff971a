package org.eclipse.hyades.logging.adapter.model.internal.extractor.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.extractor.ExtractorPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class ExtractorPackageImpl extends SchemaPackageImpl implements ExtractorPackage {
	private ExtractorPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static ExtractorPackage init() {
		// Passes the constructor rather than an instance, so no second package is built once one
		// is registered under eNS_URI.
		return (ExtractorPackage) init(eNS_URI, ExtractorPackageImpl::new);
	}
} //ExtractorPackageImpl
