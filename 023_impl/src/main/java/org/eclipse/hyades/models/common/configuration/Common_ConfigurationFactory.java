package org.eclipse.hyades.models.common.configuration;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.hyades.models.common.configuration.impl.Common_ConfigurationFactoryImpl;

/**
 * The <b>Factory</b> for the common configuration model. The package constructor reads this
 * instance, so creating it does not touch the package.
 */
public interface Common_ConfigurationFactory extends EFactory {
	Common_ConfigurationFactory eINSTANCE = new Common_ConfigurationFactoryImpl();

	/**
	 * Returns a new instance on every call; create(EClass) routes the two concrete classes here,
	 * and the abstract ones have no creator.
	 */
	HyadesServicePackCategory createHyadesServicePackCategory();

	HyadesServicePackEnumeration createHyadesServicePackEnumeration();
} //Common_ConfigurationFactory
