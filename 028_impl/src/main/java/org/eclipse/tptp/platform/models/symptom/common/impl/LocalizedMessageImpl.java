/*
 * Holds a localized message's values in DynamicEObjectImpl's feature storage; the constructor
 * reads CommonPackage.eINSTANCE, which initializes the common package if nothing has yet.
 */
package org.eclipse.tptp.platform.models.symptom.common.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.tptp.platform.models.symptom.common.LocalizedMessage;
import org.eclipse.tptp.platform.models.symptom.common.CommonPackage;

/**
 * Keeps its values by the features of its EClass.
 */
public class LocalizedMessageImpl extends DynamicEObjectImpl implements LocalizedMessage {
	protected LocalizedMessageImpl() {
		super(CommonPackage.eINSTANCE.getLocalizedMessage());
	}
}
