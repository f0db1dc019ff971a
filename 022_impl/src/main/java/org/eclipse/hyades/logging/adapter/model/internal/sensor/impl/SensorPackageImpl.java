package org.eclipse.hyades.logging.adapter.model.internal.sensor.impl;

import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.sensor.SensorPackage;

/**
 * An implementation of the model <b>Package</b>; it holds no classifiers.
 */
public class SensorPackageImpl extends SchemaPackageImpl implements SensorPackage {
	private SensorPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static SensorPackage init() {
		// Returns whatever SchemaPackageImpl the URI holds, so that entry must be a
		// SensorPackageImpl or the cast throws.
		return (SensorPackage) init(eNS_URI, SensorPackageImpl::new);
	}
} //SensorPackageImpl
