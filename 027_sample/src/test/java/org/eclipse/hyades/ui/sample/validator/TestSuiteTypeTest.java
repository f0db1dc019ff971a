/*
 * Checks, through ITypeValidator, which test case type strings TestSuiteType1 and TestSuiteType2
 * accept.
 */
package org.eclipse.hyades.ui.sample.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.hyades.ui.extension.ITypeValidator;
import org.junit.Test;

/** Which test case types each suite type accepts: exact, case-sensitive strings, never null. */
public class TestSuiteTypeTest {
	@Test
	public void type1AcceptsOnlyTestCaseType1() {
		assertTrue(new TestSuiteType1().isValidType("testCaseType1"));
		assertFalse(new TestSuiteType1().isValidType("testCaseType2"));
	}

	@Test
	public void type2AcceptsBothTestCaseTypes() {
		assertTrue(new TestSuiteType2().isValidType("testCaseType1"));
		assertTrue(new TestSuiteType2().isValidType("testCaseType2"));
	}

	@Test
	public void nullAndWrongCaseAreRejected() {
		// Both validators must return false for null rather than throw. Matching is
		// case-sensitive: "TestCaseType1" differs from "testCaseType1" only in its first letter,
		// and it must be rejected.
		for (ITypeValidator validator : new ITypeValidator[] { new TestSuiteType1(), new TestSuiteType2() }) {
			assertFalse(validator.isValidType(null));
			assertFalse(validator.isValidType("TestCaseType1"));
		}
	}
}
