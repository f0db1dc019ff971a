/*
 * Service pack category model object stored as an EMF dynamic object; its features come from the
 * configuration package's HyadesServicePackCategory EClass.
 */
package org.eclipse.hyades.models.common.configuration.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationPackage;
import org.eclipse.hyades.models.common.configuration.HyadesServicePackCategory;

/**
 * An implementation of the model object '<em><b>Hyades Service Pack Category</b></em>'.
 */
public class HyadesServicePackCategoryImpl extends DynamicEObjectImpl implements HyadesServicePackCategory {
	protected HyadesServicePackCategoryImpl() {
		// DynamicEObjectImpl reads all feature metadata from the EClass passed here.
		super(Common_ConfigurationPackage.eINSTANCE.getHyadesServicePackCategory());
	}
} //HyadesServicePackCategoryImpl
