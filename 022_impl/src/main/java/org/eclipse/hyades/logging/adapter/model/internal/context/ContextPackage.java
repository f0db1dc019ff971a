/*
 * Names the context model package and holds its instance, built and registered by
 * ContextPackageImpl.init.
 */
package org.eclipse.hyades.logging.adapter.model.internal.context;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.context.impl.ContextPackageImpl;

/**
 * The <b>Package</b> registered under the Context schema namespace.
 */
public interface ContextPackage extends EPackage {
	String eNAME = "context";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Context.xsd";

	String eNS_PREFIX = "context";

	/**
	 * Set when the interface is first initialized.
	 */
	ContextPackage eINSTANCE = ContextPackageImpl.init();
} //ContextPackage
