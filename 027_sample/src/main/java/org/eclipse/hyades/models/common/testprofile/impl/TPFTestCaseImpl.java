/*
 * Holds a test case's name and type as plain fields. eStaticClass ties the object to the package's
 * TPFTestCase class, and each setter sends a SET notification carrying the feature ID and the old
 * and new values.
 */
package org.eclipse.hyades.models.common.testprofile.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.hyades.models.common.testprofile.Common_TestprofilePackage;
import org.eclipse.hyades.models.common.testprofile.TPFTestCase;

public class TPFTestCaseImpl extends EObjectImpl implements TPFTestCase {
	protected String name = null;

	protected String type = null;

	protected TPFTestCaseImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return Common_TestprofilePackage.eINSTANCE.getTPFTestCase();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Notifies only when eNotificationRequired reports listeners. It does not compare values,
		// so calling setName("login") twice sends two SETs, the second with old and new both
		// "login".
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_TestprofilePackage.TPF_TEST_CASE__NAME, oldName, name));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Common_TestprofilePackage.TPF_TEST_CASE__TYPE, oldType, type));
	}
}
