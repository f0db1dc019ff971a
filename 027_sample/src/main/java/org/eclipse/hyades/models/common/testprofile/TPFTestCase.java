package org.eclipse.hyades.models.common.testprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A test case of a test suite, with its name and its test case type.
 */
public interface TPFTestCase extends EObject {
	String getName();

	void setName(String value);

	/**
	 * Null until set. The test case wizards set it to testCaseType1 or testCaseType2.
	 */
	String getType();

	void setType(String value);
}
