package org.eclipse.tptp.platform.models.symptom.action;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.tptp.platform.models.symptom.action.impl.ActionPackageImpl;

/**
 * Actions, as top-level elements that symptom content may hold.
 */
public interface ActionPackage extends EPackage {
	String eNAME = "action";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom/action.ecore";

	String eNS_PREFIX = "action";

	ActionPackage eINSTANCE = ActionPackageImpl.init();

	int DOCUMENT_ROOT = 0;

	/**
	 * After the document root's mixed, xMLNSPrefixMap and xSISchemaLocation.
	 */
	int DOCUMENT_ROOT__ACTION = 3;

	/**
	 * ACTION is classifier 1, after the document root at 0, matching the create order in
	 * ActionPackageImpl.
	 */
	int ACTION = 1;

	EReference getDocumentRoot_Action();

	EClass getAction();

	interface Literals {
		/**
		 * Reading this literal forces the package to initialise first.
		 */
		EReference DOCUMENT_ROOT__ACTION = eINSTANCE.getDocumentRoot_Action();
	}
}
