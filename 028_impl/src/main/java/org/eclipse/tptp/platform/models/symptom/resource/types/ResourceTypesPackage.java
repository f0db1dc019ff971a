package org.eclipse.tptp.platform.models.symptom.resource.types;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.tptp.platform.models.symptom.resource.types.impl.ResourceTypesPackageImpl;

/**
 * The resource types namespace; it holds no classifier the symptom model uses.
 */
public interface ResourceTypesPackage extends EPackage {
	String eNAME = "types";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom/resource/types.ecore";

	String eNS_PREFIX = "resourcetypes";

	/**
	 * Init still names, registers and freezes the package, even though it has no classifiers.
	 */
	ResourceTypesPackage eINSTANCE = ResourceTypesPackageImpl.init();
}
