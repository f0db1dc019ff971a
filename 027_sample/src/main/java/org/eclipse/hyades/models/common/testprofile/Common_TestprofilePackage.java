/*
 * Fixes the test-profile namespace and the numeric IDs of its two classes and their features.
 * Resolving eINSTANCE builds the whole package.
 */
package org.eclipse.hyades.models.common.testprofile;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.hyades.models.common.testprofile.impl.Common_TestprofilePackageImpl;

/**
 * The test-profile model: test suites that contain test cases.
 */
public interface Common_TestprofilePackage extends EPackage {
	String eNAME = "testprofile";
	String eNS_URI = "http:///org/eclipse/hyades/models/common/testprofile.ecore";
	String eNS_PREFIX = "Common_Testprofile";
	Common_TestprofilePackage eINSTANCE = Common_TestprofilePackageImpl.init();

	/**
	 * Classifier IDs number the classes (suite 0, case 1). Feature IDs restart at 0 in each class,
	 * and each FEATURE_COUNT is one past the last, here 2.
	 */
	int TPF_TEST_SUITE = 0;
	int TPF_TEST_SUITE__NAME = 0;
	int TPF_TEST_SUITE__TEST_CASES = 1;
	int TPF_TEST_SUITE_FEATURE_COUNT = 2;

	int TPF_TEST_CASE = 1;
	int TPF_TEST_CASE__NAME = 0;
	int TPF_TEST_CASE__TYPE = 1;
	int TPF_TEST_CASE_FEATURE_COUNT = 2;

	EClass getTPFTestSuite();

	EClass getTPFTestCase();
}
