package org.eclipse.hyades.logging.adapter.model.internal.parser.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.parser.ParserPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class ParserPackageImpl extends SchemaPackageImpl implements ParserPackage {
	private ParserPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static ParserPackage init() {
		// The cast holds only if the URI is registered to this class; another SchemaPackageImpl
		// there would throw ClassCastException.
		return (ParserPackage) init(eNS_URI, ParserPackageImpl::new);
	}
} //ParserPackageImpl
