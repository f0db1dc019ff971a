package org.eclipse.hyades.test.ui.wizard;

import org.eclipse.ui.INewWizard;

/**
 * A wizard that creates a test case. Its init receives a selection whose first element is the
 * test suite that gets the new test case.
 */
public interface INewTestCaseWizard extends INewWizard {
}
