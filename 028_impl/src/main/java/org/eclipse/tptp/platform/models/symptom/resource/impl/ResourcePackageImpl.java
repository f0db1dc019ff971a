/*
 * Defines the resource package: a document root with two elements, resourceInstance and
 * resourceType, each a containment reference to one of the package's two classes. createContents
 * adds the root (ID 0, features 0 to 2), then the element references 3 and 4, then the classes 1
 * and 2; initializeContents names and types them. Because a root exists, BasePackageImpl also
 * annotates it so these elements can be read and written in their namespace.
 */
package org.eclipse.tptp.platform.models.symptom.resource.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.tptp.platform.models.symptom.common.impl.BasePackageImpl;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceFactory;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceInstance;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceType;

/**
 * An implementation of the resource <b>Package</b>.
 */
public class ResourcePackageImpl extends BasePackageImpl implements ResourcePackage {
	private EClass resourceInstanceEClass = null;

	private EClass resourceTypeEClass = null;

	private ResourcePackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX, ResourceFactory.eINSTANCE);
	}

	public static ResourcePackage init() {
		return (ResourcePackage)init(eNS_URI, ResourcePackageImpl::new);
	}

	/**
	 * Looks the feature up by position, so createContents must have run; positions 3 and 4 hold
	 * because the two createEReference calls follow createDocumentRoot.
	 */
	public EReference getDocumentRoot_ResourceInstance() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__RESOURCE_INSTANCE);
	}

	public EReference getDocumentRoot_ResourceType() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__RESOURCE_TYPE);
	}

	public EClass getResourceInstance() {
		return resourceInstanceEClass;
	}

	public EClass getResourceType() {
		return resourceTypeEClass;
	}

	protected void createContents() {
		createDocumentRoot(DOCUMENT_ROOT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__RESOURCE_INSTANCE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__RESOURCE_TYPE);
		resourceInstanceEClass = createEClass(RESOURCE_INSTANCE);
		resourceTypeEClass = createEClass(RESOURCE_TYPE);
	}

	protected void initializeContents() {
		initDocumentRoot();
		// The element types are the EClass objects that createContents made, so typing the
		// elements before initEClass names those classes still links the same objects.
		initElement(getDocumentRoot_ResourceInstance(), resourceInstanceEClass, "resourceInstance");
		initElement(getDocumentRoot_ResourceType(), resourceTypeEClass, "resourceType");
		initEClass(resourceInstanceEClass, ResourceInstance.class, "ResourceInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(resourceTypeEClass, ResourceType.class, "ResourceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	}
}
