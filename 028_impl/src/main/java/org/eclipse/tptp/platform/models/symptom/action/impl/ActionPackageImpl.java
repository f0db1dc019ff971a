/*
 * Builds the action package on the shared base. createContents makes the document root (ID 0), its
 * action reference and the Action class (ID 1). initializeContents then sets up the root, names
 * the reference "action" with Action as its type, and defines Action with its generated interface.
 */
package org.eclipse.tptp.platform.models.symptom.action.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.tptp.platform.models.symptom.action.Action;
import org.eclipse.tptp.platform.models.symptom.action.ActionFactory;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;
import org.eclipse.tptp.platform.models.symptom.common.impl.BasePackageImpl;

/**
 * An implementation of the action <b>Package</b>.
 */
public class ActionPackageImpl extends BasePackageImpl implements ActionPackage {
	private EClass actionEClass = null;

	private ActionPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX, ActionFactory.eINSTANCE);
	}

	public static ActionPackage init() {
		return (ActionPackage)init(eNS_URI, ActionPackageImpl::new);
	}

	public EReference getDocumentRoot_Action() {
		// Looks the reference up at index 3. It finds the action reference only while the base
		// root creates exactly three features ahead of the one made in createContents.
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__ACTION);
	}

	public EClass getAction() {
		return actionEClass;
	}

	protected void createContents() {
		createDocumentRoot(DOCUMENT_ROOT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__ACTION);
		actionEClass = createEClass(ACTION);
	}

	protected void initializeContents() {
		initDocumentRoot();
		initElement(getDocumentRoot_Action(), actionEClass, "action");
		initEClass(actionEClass, Action.class, "Action", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	}
}
