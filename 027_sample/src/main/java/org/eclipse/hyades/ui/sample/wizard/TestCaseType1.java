package org.eclipse.hyades.ui.sample.wizard;

import org.eclipse.hyades.models.common.testprofile.Common_TestprofileFactory;
import org.eclipse.hyades.models.common.testprofile.TPFTestCase;
import org.eclipse.hyades.models.common.testprofile.TPFTestSuite;
import org.eclipse.hyades.test.ui.wizard.INewTestCaseWizard;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;

/**
 * A simple test case wizard for the test case
 * type "testCaseType1".
 * Holds a reference to the test suite it creates the
 * test case in.
 */
public class TestCaseType1 extends Wizard implements INewTestCaseWizard {
    
    private TPFTestSuite testSuite;
    private NameWizardPage nameWizardPage;
    
public TestCaseType1(){
    super();
    setWindowTitle("New Test Case");
}

/**
 * Initializes this wizard with the selected element,
 * which in this case should be the test suite the
 * test case will be added to.
 * 
 * @param workbench
 * @param selection
 */
public void init(IWorkbench workbench, IStructuredSelection selection) {
    // Expects the first selected element to be a TPFTestSuite; another element type throws
    // ClassCastException, and an empty selection leaves testSuite null.
    testSuite = (TPFTestSuite)selection.getFirstElement();
}

/**
 * Adds the pages to this wizard: a page to set the
 * test case name.
 */
public void addPages(){
    nameWizardPage = new NameWizardPage("namePage");
    nameWizardPage.setTitle("Type1 Test Case");
    // Reads the suite name, so init must have set testSuite before addPages runs, or this throws
    // NullPointerException.
    nameWizardPage.setDescription
        ("Defines the name of the new test case\n"+
        "of the test suite '"+
        testSuite.getName()+"'.");
    addPage(nameWizardPage);
}
/* (non-Javadoc)
 * @see org.eclipse.jface.wizard.IWizard#performFinish()
 */
public boolean performFinish() {
    TPFTestCase testCase = Common_TestprofileFactory.eINSTANCE.createTPFTestCase();
    // The name is used as entered, possibly empty, and is null if the page control was never
    // created.
    testCase.setName(nameWizardPage.getTestCaseName());
    // This exact string is what both TestSuiteType1 and TestSuiteType2 accept.
    testCase.setType("testCaseType1");
    // Adding to the suite's list is the only change made; returning true always lets the wizard
    // close.
    testSuite.getTestCases().add(testCase);
    return(true);
}

}
