/*
 * Drives the two new-test-case wizards. Each wizard is initialized with a selection holding a
 * fresh suite and then finished, and the suite is checked for one case with the expected name,
 * type and container. The first test builds the page controls in a real dialog and types a name;
 * the second finishes with the pages added but never shown.
 */
package org.eclipse.hyades.ui.sample.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.hyades.models.common.testprofile.Common_TestprofileFactory;
import org.eclipse.hyades.models.common.testprofile.TPFTestCase;
import org.eclipse.hyades.models.common.testprofile.TPFTestSuite;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.junit.Test;

/** The new-test-case wizards add a named case of their type to the selected suite. */
public class TestCaseWizardTest {
	private static TPFTestSuite suite() {
		// A fresh suite for each wizard keeps the count check at exactly one case.
		TPFTestSuite suite = Common_TestprofileFactory.eINSTANCE.createTPFTestSuite();
		suite.setName("Suite A");
		return suite;
	}

	@Test
	public void finishAddsTheTypedNameAsACaseOfTheWizardsType() {
		// WizardDialog needs a parent shell on a display, and the finally block disposes of the
		// shell even when an assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			for (Wizard wizard : new Wizard[] { new TestCaseType1(), new TestCaseType2() }) {
				TPFTestSuite suite = suite();
				((INewWizard) wizard).init(null, new StructuredSelection(suite));
				WizardDialog dialog = new WizardDialog(shell, wizard);
				dialog.create();
				// Fills each Text among the direct children of the first page's control; Text
				// widgets nested inside inner composites would not be reached.
				for (Control child : ((Composite) wizard.getPages()[0].getControl()).getChildren())
					if (child instanceof Text)
						((Text) child).setText("login");
				assertTrue(wizard.performFinish());
				dialog.close();

				assertEquals(1, suite.getTestCases().size());
				TPFTestCase testCase = suite.getTestCases().get(0);
				assertEquals("login", testCase.getName());
				assertEquals(wizard instanceof TestCaseType1 ? "testCaseType1" : "testCaseType2", testCase.getType());
				assertSame(suite, testCase.eContainer());
			}
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void finishWithoutAPageControlAddsACaseWithNoName() {
		TPFTestSuite suite = suite();
		TestCaseType1 wizard = new TestCaseType1();
		wizard.init(null, new StructuredSelection(suite));
		wizard.addPages();
		assertTrue(wizard.performFinish());
		assertNull(suite.getTestCases().get(0).getName());
	}
}
