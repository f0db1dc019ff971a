/*
 * Turns resource classifier IDs into objects, 1 into a ResourceInstanceImpl and 2 into a
 * ResourceTypeImpl; each reads its EClass from ResourcePackage.eINSTANCE and keeps its values by
 * feature.
 */
package org.eclipse.tptp.platform.models.symptom.resource.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceFactory;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceInstance;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceType;

/**
 * Creates resource instances and types; the document root is created as a dynamic object.
 */
public class ResourceFactoryImpl extends EFactoryImpl implements ResourceFactory {
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ResourcePackage.RESOURCE_INSTANCE: return createResourceInstance();
			case ResourcePackage.RESOURCE_TYPE: return createResourceType();
			// The root, ID 0, and any ID not listed go to EFactoryImpl.create; only the ID is
			// compared.
			default: return super.create(eClass);
		}
	}

	public ResourceInstance createResourceInstance() {
		return new ResourceInstanceImpl();
	}

	public ResourceType createResourceType() {
		return new ResourceTypeImpl();
	}
}
