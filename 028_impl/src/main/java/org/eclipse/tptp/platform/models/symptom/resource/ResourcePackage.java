/*
 * Holds the resource package's IDs and accessors: classifiers 0 to 2 for the document root and the
 * two classes, and features 3 and 4 for the two elements in that root. Literals reads its
 * references from eINSTANCE, so touching Literals initializes the package first.
 */
package org.eclipse.tptp.platform.models.symptom.resource;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.tptp.platform.models.symptom.resource.impl.ResourcePackageImpl;

/**
 * Resources and their types, as top-level elements that symptom content may hold.
 */
public interface ResourcePackage extends EPackage {
	String eNAME = "resource";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom/resource.ecore";

	String eNS_PREFIX = "resource";

	ResourcePackage eINSTANCE = ResourcePackageImpl.init();

	int DOCUMENT_ROOT = 0;

	/**
	 * After the document root's mixed, xMLNSPrefixMap and xSISchemaLocation.
	 */
	int DOCUMENT_ROOT__RESOURCE_INSTANCE = 3;

	int DOCUMENT_ROOT__RESOURCE_TYPE = 4;

	/**
	 * The root takes ID 0, so the classes follow at 1 and 2; ResourceFactoryImpl.create switches
	 * on these values.
	 */
	int RESOURCE_INSTANCE = 1;

	int RESOURCE_TYPE = 2;

	EReference getDocumentRoot_ResourceInstance();

	EReference getDocumentRoot_ResourceType();

	EClass getResourceInstance();

	EClass getResourceType();

	interface Literals {
		EReference DOCUMENT_ROOT__RESOURCE_INSTANCE = eINSTANCE.getDocumentRoot_ResourceInstance();

		EReference DOCUMENT_ROOT__RESOURCE_TYPE = eINSTANCE.getDocumentRoot_ResourceType();
	}
}
