/*
 * Names the adapter model package and holds its one instance, built and registered by
 * AdapterPackageImpl.init.
 */
package org.eclipse.hyades.logging.adapter.model.internal.adapter;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.adapter.impl.AdapterPackageImpl;

/**
 * The <b>Package</b> registered under the Adapter schema namespace.
 */
public interface AdapterPackage extends EPackage {
	String eNAME = "adapter";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Adapter.xsd";

	String eNS_PREFIX = "adapter";

	/**
	 * This runs init when the interface is first initialized.
	 */
	AdapterPackage eINSTANCE = AdapterPackageImpl.init();
} //AdapterPackage
