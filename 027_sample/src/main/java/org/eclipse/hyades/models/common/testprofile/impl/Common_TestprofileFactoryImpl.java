/*
 * Builds new, empty test suites and test cases from the generated implementation classes, whose
 * protected constructors leave this factory as the way to create them.
 */
package org.eclipse.hyades.models.common.testprofile.impl;

import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.hyades.models.common.testprofile.Common_TestprofileFactory;
import org.eclipse.hyades.models.common.testprofile.TPFTestCase;
import org.eclipse.hyades.models.common.testprofile.TPFTestSuite;

public class Common_TestprofileFactoryImpl extends EFactoryImpl implements Common_TestprofileFactory {
	public TPFTestCase createTPFTestCase() {
		return new TPFTestCaseImpl();
	}

	public TPFTestSuite createTPFTestSuite() {
		return new TPFTestSuiteImpl();
	}
}
