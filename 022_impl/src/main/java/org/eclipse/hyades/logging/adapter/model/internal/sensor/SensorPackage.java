/*
 * Names the sensor package with its namespace URI and prefix; the first use of eINSTANCE runs
 * init, which reuses a package already registered under that URI.
 */
package org.eclipse.hyades.logging.adapter.model.internal.sensor;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.sensor.impl.SensorPackageImpl;

/**
 * The <b>Package</b> registered under the Sensor schema namespace.
 */
public interface SensorPackage extends EPackage {
	String eNAME = "sensor";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Sensor.xsd";

	String eNS_PREFIX = "sensor";

	SensorPackage eINSTANCE = SensorPackageImpl.init();
} //SensorPackage
