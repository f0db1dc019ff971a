package org.eclipse.tptp.platform.models.symptom.common.impl;

import java.util.List;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * Base of the packages that the symptom package initializes with it. Each phase runs once, however
 * often init reaches it. A package with top-level elements has a document root shaped like the
 * symptom package's: mixed, xMLNSPrefixMap and xSISchemaLocation, then one feature per element, so
 * that the symptom wildcards ("##other", strict) can read and write these elements.
 */
public abstract class BasePackageImpl extends EPackageImpl {
	/**
	 * Stays null for a package without top-level elements; then no document root annotations are
	 * added.
	 */
	protected EClass documentRootEClass = null;

	private final String nsURI;

	private final String name;

	private final String nsPrefix;

	/**
	 * Each phase flag is set before its work, so a nested call during that work returns at once.
	 */
	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * Registers this instance under nsURI.
	 */
	protected BasePackageImpl(String nsURI, String name, String nsPrefix, EFactory factory) {
		super(nsURI, factory);
		this.nsURI = nsURI;
		this.name = name;
		this.nsPrefix = nsPrefix;
	}

	/**
	 * Returns the package registered under nsURI; on the first call it is created, which registers
	 * it, and built and frozen. A descriptor in the registry is not resolved here, since resolving it reads
	 * the eINSTANCE that is being initialized.
	 */
	protected static EPackage init(String nsURI, Supplier<BasePackageImpl> creator) {
		// A package still being built is already registered, so packages that reach each other
		// during init get the partly built instance instead of recursing.
		Object registered = EPackage.Registry.INSTANCE.get(nsURI);
		if (registered instanceof BasePackageImpl) return (EPackage)registered;
		// Any other registry entry, such as a descriptor, is replaced when this constructor
		// registers the new instance.
		BasePackageImpl thePackage = creator.get();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// After freezing, the package's contents are not to be changed.
		thePackage.freeze();
		return thePackage;
	}

	/**
	 * Creates the bare classes and features, whose order fixes the IDs of the package interface.
	 */
	protected abstract void createContents();

	/**
	 * Gives the classes and features their names, types and bounds.
	 */
	protected abstract void initializeContents();

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		createContents();
	}

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(name);
		setNsPrefix(nsPrefix);
		setNsURI(nsURI);
		initializeContents();
		// Gives the package a resource under its nsURI, so references to its classifiers can be
		// written as URIs.
		createResource(nsURI);
		// Annotations need the features' names, so they come after initializeContents.
		if (documentRootEClass != null) createDocumentRootAnnotations();
	}

	/**
	 * Creates the document root and its first three features; the element features follow.
	 */
	protected void createDocumentRoot(int classifierID) {
		documentRootEClass = createEClass(classifierID);
		// IDs 0 to 2 are fixed here, so each package's element features start at ID 3.
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
	}

	protected void initDocumentRoot() {
		// A null instance class: document roots are always dynamic objects.
		initEClass(documentRootEClass, null, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		List<EStructuralFeature> features = documentRootEClass.getEStructuralFeatures();
		// Upper bound -1 is unbounded; not unique, since the same text or element may recur.
		initEAttribute((EAttribute)features.get(0), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient: the prefix map and schema location are written as XML attributes, not kept as
		// features.
		initEReference((EReference)features.get(1), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference)features.get(2), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

	/**
	 * A top-level element: derived from mixed, of unspecified multiplicity (-2).
	 */
	protected void initElement(EStructuralFeature element, EClassifier type, String elementName) {
		// Derived and volatile: the value lives in mixed, so it is never stored twice.
		if (element instanceof EReference)
			initEReference((EReference)element, (EClass)type, null, elementName, null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		else
			initEAttribute((EAttribute)element, type, elementName, null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
	}

	private void createDocumentRootAnnotations() {
		String source = ExtendedMetaData.ANNOTATION_URI;
		List<EStructuralFeature> features = documentRootEClass.getEStructuralFeatures();
		// The empty name marks this class as the document root to ExtendedMetaData.
		addAnnotation(documentRootEClass, source, new String[] {"name", "", "kind", "mixed"});
		addAnnotation(features.get(0), source, new String[] {"kind", "elementWildcard", "name", ":mixed"});
		addAnnotation(features.get(1), source, new String[] {"kind", "attribute", "name", "xmlns:prefix"});
		addAnnotation(features.get(2), source, new String[] {"kind", "attribute", "name", "xsi:schemaLocation"});
		// Skips mixed and the two maps; with no element features the loop does nothing.
		for (EStructuralFeature element : features.subList(3, features.size()))
			addAnnotation(element, source, new String[] {"kind", "element", "name", element.getName(), "namespace", "##targetNamespace"});
	}
}
