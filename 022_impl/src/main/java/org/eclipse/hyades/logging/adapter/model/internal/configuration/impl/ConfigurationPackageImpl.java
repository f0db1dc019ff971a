package org.eclipse.hyades.logging.adapter.model.internal.configuration.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.configuration.ConfigurationPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class ConfigurationPackageImpl extends SchemaPackageImpl implements ConfigurationPackage {
	private ConfigurationPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static ConfigurationPackage init() {
		// Passes the constructor rather than an instance, so no second package is built once one
		// is registered under eNS_URI.
		return (ConfigurationPackage) init(eNS_URI, ConfigurationPackageImpl::new);
	}
} //ConfigurationPackageImpl
