package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.OutputterFactoryImpl;

/**
 * The <b>Factory</b> for the outputter model. The package constructor reads this instance, so
 * creating it does not touch the package.
 */
public interface OutputterFactory extends EFactory {
	/**
	 * Built with plain construction; fetching it through OutputterPackage would loop, since the
	 * package reads this field.
	 */
	OutputterFactory eINSTANCE = new OutputterFactoryImpl();
} //OutputterFactory
