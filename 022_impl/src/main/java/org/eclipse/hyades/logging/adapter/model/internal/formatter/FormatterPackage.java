/*
 * Names the formatter model package and holds its instance, built and registered by
 * FormatterPackageImpl.init.
 */
package org.eclipse.hyades.logging.adapter.model.internal.formatter;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.formatter.impl.FormatterPackageImpl;

/**
 * The <b>Package</b> registered under the Formatter schema namespace.
 */
public interface FormatterPackage extends EPackage {
	String eNAME = "formatter";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Formatter.xsd";

	String eNS_PREFIX = "formatter";

	/**
	 * Set when the interface is first initialized.
	 */
	FormatterPackage eINSTANCE = FormatterPackageImpl.init();
} //FormatterPackage
