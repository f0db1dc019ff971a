/*
 * Creates the two concrete classes of the common configuration model, the service pack category
 * and enumeration, each through its own typed method; create dispatches on the EClass's classifier
 * ID to those methods.
 */
package org.eclipse.hyades.models.common.configuration.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationFactory;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationPackage;
import org.eclipse.hyades.models.common.configuration.HyadesServicePackCategory;
import org.eclipse.hyades.models.common.configuration.HyadesServicePackEnumeration;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class Common_ConfigurationFactoryImpl extends EFactoryImpl implements Common_ConfigurationFactory {
	public EObject create(EClass eClass) {
		// The abstract category and pseudo enumeration classes have no case, so asking for them,
		// or for any other class, throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_CATEGORY:
				return createHyadesServicePackCategory();
			case Common_ConfigurationPackage.HYADES_SERVICE_PACK_ENUMERATION:
				return createHyadesServicePackEnumeration();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public HyadesServicePackCategory createHyadesServicePackCategory() {
		return new HyadesServicePackCategoryImpl();
	}

	public HyadesServicePackEnumeration createHyadesServicePackEnumeration() {
		return new HyadesServicePackEnumerationImpl();
	}
} //Common_ConfigurationFactoryImpl
