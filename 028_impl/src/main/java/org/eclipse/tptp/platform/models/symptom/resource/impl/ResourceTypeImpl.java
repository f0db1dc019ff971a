package org.eclipse.tptp.platform.models.symptom.resource.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceType;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class ResourceTypeImpl extends DynamicEObjectImpl implements ResourceType {
	/**
	 * ResourcePackage.eINSTANCE supplies the EClass and is built on first use.
	 */
	protected ResourceTypeImpl() {
		super(ResourcePackage.eINSTANCE.getResourceType());
	}
}
