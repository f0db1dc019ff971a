/*
 * Registers an empty package under the resource types URI: both content phases do nothing, so it
 * gets its name, prefix and URI but no classifiers, and with no document root BasePackageImpl adds
 * no annotations.
 */
package org.eclipse.tptp.platform.models.symptom.resource.types.impl;

import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.tptp.platform.models.symptom.common.impl.BasePackageImpl;
import org.eclipse.tptp.platform.models.symptom.resource.types.ResourceTypesPackage;

/**
 * An implementation of the resource types <b>Package</b>.
 */
public class ResourceTypesPackageImpl extends BasePackageImpl implements ResourceTypesPackage {
	private ResourceTypesPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX, EcoreFactory.eINSTANCE.createEFactory());
	}

	public static ResourceTypesPackage init() {
		return (ResourceTypesPackage)init(eNS_URI, ResourceTypesPackageImpl::new);
	}

	protected void createContents() {
	}

	protected void initializeContents() {
	}
}
