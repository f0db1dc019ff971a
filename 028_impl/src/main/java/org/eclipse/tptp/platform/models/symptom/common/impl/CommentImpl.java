package org.eclipse.tptp.platform.models.symptom.common.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.common.Comment;
import org.eclipse.tptp.platform.models.symptom.common.CommonPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class CommentImpl extends DynamicEObjectImpl implements Comment {
	/**
	 * Reads CommonPackage.eINSTANCE, so the first comment built also initializes the common
	 * package.
	 */
	protected CommentImpl() {
		super(CommonPackage.eINSTANCE.getComment());
	}
}
