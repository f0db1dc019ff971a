/*
 * Declares how test suites and test cases are built, and holds the single factory instance that
 * the test-profile package is constructed with.
 */
package org.eclipse.hyades.models.common.testprofile;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.hyades.models.common.testprofile.impl.Common_TestprofileFactoryImpl;

/**
 * Creates the objects of the test-profile model.
 */
public interface Common_TestprofileFactory extends EFactory {
	Common_TestprofileFactory eINSTANCE = new Common_TestprofileFactoryImpl();

	TPFTestCase createTPFTestCase();

	TPFTestSuite createTPFTestSuite();
}
