/*
 * Names the configuration model package and holds its instance, created through
 * ConfigurationPackageImpl.init and registered under the namespace URI.
 */
package org.eclipse.hyades.logging.adapter.model.internal.configuration;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.logging.adapter.model.internal.configuration.impl.ConfigurationPackageImpl;

/**
 * The <b>Package</b> registered under the ComponentConfiguration schema namespace.
 */
public interface ConfigurationPackage extends EPackage {
	String eNAME = "configuration";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/ComponentConfiguration.xsd";

	String eNS_PREFIX = "configuration";

	/**
	 * Set when the interface is first initialized.
	 */
	ConfigurationPackage eINSTANCE = ConfigurationPackageImpl.init();
} //ConfigurationPackage
