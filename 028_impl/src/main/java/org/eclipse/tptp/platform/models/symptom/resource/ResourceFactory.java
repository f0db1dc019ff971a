/*
 * Declares how to create resource instances and types; eINSTANCE is the ResourceFactoryImpl that
 * ResourcePackageImpl is constructed with.
 */
package org.eclipse.tptp.platform.models.symptom.resource;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.tptp.platform.models.symptom.resource.impl.ResourceFactoryImpl;

/**
 * The <b>Factory</b> of the resource package.
 */
public interface ResourceFactory extends EFactory {
	ResourceFactory eINSTANCE = new ResourceFactoryImpl();

	ResourceInstance createResourceInstance();

	ResourceType createResourceType();
}
