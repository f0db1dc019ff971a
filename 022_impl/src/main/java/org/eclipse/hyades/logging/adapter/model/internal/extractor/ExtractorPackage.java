/*
 * Names the extractor model package and holds its instance, built and registered by
 * ExtractorPackageImpl.init.
 */
package org.eclipse.hyades.logging.adapter.model.internal.extractor;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.extractor.impl.ExtractorPackageImpl;

/**
 * The <b>Package</b> registered under the Extractor schema namespace.
 */
public interface ExtractorPackage extends EPackage {
	String eNAME = "extractor";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Extractor.xsd";

	String eNS_PREFIX = "extractor";

	/**
	 * Set when the interface is first initialized.
	 */
	ExtractorPackage eINSTANCE = ExtractorPackageImpl.init();
} //ExtractorPackage
