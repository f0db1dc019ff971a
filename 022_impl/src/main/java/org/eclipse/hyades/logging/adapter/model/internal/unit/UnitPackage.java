package org.eclipse.hyades.logging.adapter.model.internal.unit;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.unit.impl.UnitPackageImpl;

/**
 * The <b>Package</b> registered under the ProcessUnit schema namespace.
 */
public interface UnitPackage extends EPackage {
	String eNAME = "unit";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/ProcessUnit.xsd";

	String eNS_PREFIX = "unit";

	/**
	 * Built on first use of eINSTANCE, which creates the ProcessUnitType class and its three
	 * attributes before returning.
	 */
	UnitPackage eINSTANCE = UnitPackageImpl.init();

	/**
	 * The abstract <b>Process Unit Type</b>: uniqueID, name and description, at feature IDs 0 to 2.
	 */
	EClass getProcessUnitType();
} //UnitPackage
