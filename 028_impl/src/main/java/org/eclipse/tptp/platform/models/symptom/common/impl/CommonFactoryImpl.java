/*
 * Creates the two common classes as dynamic objects, choosing the class by its classifier ID; each
 * instance reads its EClass from CommonPackage.eINSTANCE, so creating one initializes the common
 * package if nothing has yet.
 */
package org.eclipse.tptp.platform.models.symptom.common.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.tptp.platform.models.symptom.common.Comment;
import org.eclipse.tptp.platform.models.symptom.common.CommonFactory;
import org.eclipse.tptp.platform.models.symptom.common.CommonPackage;
import org.eclipse.tptp.platform.models.symptom.common.LocalizedMessage;

/**
 * Creates messages and comments; the value types are converted by {@link EFactoryImpl}.
 */
public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
	public EObject create(EClass eClass) {
		// Only the ID is compared: 0 gives a LocalizedMessageImpl, 1 gives a CommentImpl, and any
		// other ID goes to EFactoryImpl.create.
		switch (eClass.getClassifierID()) {
			case CommonPackage.LOCALIZED_MESSAGE: return createLocalizedMessage();
			case CommonPackage.COMMENT: return createComment();
			default: return super.create(eClass);
		}
	}

	public LocalizedMessage createLocalizedMessage() {
		return new LocalizedMessageImpl();
	}

	public Comment createComment() {
		return new CommentImpl();
	}
}
