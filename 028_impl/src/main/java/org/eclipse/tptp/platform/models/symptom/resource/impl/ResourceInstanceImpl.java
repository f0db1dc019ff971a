/*
 * Holds a resource instance's values in DynamicEObjectImpl's feature storage; the constructor
 * reads ResourcePackage.eINSTANCE, which initializes the resource package if nothing has yet.
 */
package org.eclipse.tptp.platform.models.symptom.resource.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceInstance;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class ResourceInstanceImpl extends DynamicEObjectImpl implements ResourceInstance {
	protected ResourceInstanceImpl() {
		super(ResourcePackage.eINSTANCE.getResourceInstance());
	}
}
