/*
 * Builds the test-profile metamodel at run time in a fixed order. The constructor binds the
 * namespace URI and factory, and createPackageContents makes the two classes and their features in
 * ID order. initializePackageContents then names and types them, and init freezes the package and
 * registers it under its namespace URI. The two EClass fields are the state that the create and
 * initialize steps share and that the getters hand out.
 */
package org.eclipse.hyades.models.common.testprofile.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.hyades.models.common.testprofile.Common_TestprofileFactory;
import org.eclipse.hyades.models.common.testprofile.Common_TestprofilePackage;
import org.eclipse.hyades.models.common.testprofile.TPFTestCase;
import org.eclipse.hyades.models.common.testprofile.TPFTestSuite;

public class Common_TestprofilePackageImpl extends EPackageImpl implements Common_TestprofilePackage {
	/**
	 * Null until createPackageContents runs, so the getters return null if they are read before
	 * that.
	 */
	private EClass tpfTestSuiteEClass = null;

	private EClass tpfTestCaseEClass = null;

	private Common_TestprofilePackageImpl() {
		// Binds the namespace URI and the factory that creates this package's objects. The
		// factory's eINSTANCE is a separate constant, so reading it here starts no package
		// initialization.
		super(eNS_URI, Common_TestprofileFactory.eINSTANCE);
	}

	/**
	 * Creates, fills and registers the package; called once, by eINSTANCE.
	 */
	public static Common_TestprofilePackage init() {
		Common_TestprofilePackageImpl theTestprofilePackage = new Common_TestprofilePackageImpl();
		// Must come first, because initializePackageContents casts and configures the objects this
		// step creates.
		theTestprofilePackage.createPackageContents();
		theTestprofilePackage.initializePackageContents();
		theTestprofilePackage.freeze();
		// Registration lets the global EPackage registry resolve the namespace URI to this
		// instance, for example when a resource using that namespace is loaded.
		EPackage.Registry.INSTANCE.put(eNS_URI, theTestprofilePackage);
		return theTestprofilePackage;
	}

	public EClass getTPFTestSuite() {
		return tpfTestSuiteEClass;
	}

	public EClass getTPFTestCase() {
		return tpfTestCaseEClass;
	}

	private void createPackageContents() {
		tpfTestSuiteEClass = createEClass(TPF_TEST_SUITE);
		createEAttribute(tpfTestSuiteEClass, TPF_TEST_SUITE__NAME);
		// Created second, so it is feature 1, matching TPF_TEST_SUITE__TEST_CASES.
		createEReference(tpfTestSuiteEClass, TPF_TEST_SUITE__TEST_CASES);

		tpfTestCaseEClass = createEClass(TPF_TEST_CASE);
		createEAttribute(tpfTestCaseEClass, TPF_TEST_CASE__NAME);
		createEAttribute(tpfTestCaseEClass, TPF_TEST_CASE__TYPE);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		EcorePackage theEcorePackage = EcorePackage.eINSTANCE;

		// Features are read by position: the order of the create calls above.
		initEClass(tpfTestSuiteEClass, TPFTestSuite.class, "TPFTestSuite", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute((EAttribute)tpfTestSuiteEClass.getEStructuralFeatures().get(0), theEcorePackage.getEString(), "name", null, 0, 1, TPFTestSuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite with upper bound -1 makes this an unbounded containment list, so each case
		// added to testCases gets the suite as its eContainer. There is no opposite reference, and
		// proxies are not resolved.
		initEReference((EReference)tpfTestSuiteEClass.getEStructuralFeatures().get(1), tpfTestCaseEClass, null, "testCases", null, 0, -1, TPFTestSuite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tpfTestCaseEClass, TPFTestCase.class, "TPFTestCase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute((EAttribute)tpfTestCaseEClass.getEStructuralFeatures().get(0), theEcorePackage.getEString(), "name", null, 0, 1, TPFTestCase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)tpfTestCaseEClass.getEStructuralFeatures().get(1), theEcorePackage.getEString(), "type", null, 0, 1, TPFTestCase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}
}
