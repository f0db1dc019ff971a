/*
 * Holds a suite's name and its list of test cases. The name setter notifies the same way as the
 * case setters, and the list is created on first request as a containment list tied to feature
 * TPF_TEST_SUITE__TEST_CASES.
 */
package org.eclipse.hyades.models.common.testprofile.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.hyades.models.common.testprofile.Common_TestprofilePackage;
import org.eclipse.hyades.models.common.testprofile.TPFTestCase;
import org.eclipse.hyades.models.common.testprofile.TPFTestSuite;

public class TPFTestSuiteImpl extends EObjectImpl implements TPFTestSuite {
	protected String name = null;

	protected EList<TPFTestCase> testCases = null;

	protected TPFTestSuiteImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return Common_TestprofilePackage.eINSTANCE.getTPFTestSuite();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_TestprofilePackage.TPF_TEST_SUITE__NAME, oldName, name));
	}

	public EList<TPFTestCase> getTestCases() {
		// Lazy: testCases stays null until the first call, and every later call returns the same
		// list. As a containment list it makes the suite the container of each added case and
		// takes the case out of any earlier container.
		if (testCases == null)
			testCases = new EObjectContainmentEList<TPFTestCase>(TPFTestCase.class, this, Common_TestprofilePackage.TPF_TEST_SUITE__TEST_CASES);
		return testCases;
	}
}
