package org.eclipse.hyades.models.common.testprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A test suite. It contains its test cases: a case added to the list has the suite as its container.
 */
public interface TPFTestSuite extends EObject {
	String getName();

	void setName(String value);

	/**
	 * Never null. Adding a case takes it from its previous container.
	 */
	EList<TPFTestCase> getTestCases();
}
