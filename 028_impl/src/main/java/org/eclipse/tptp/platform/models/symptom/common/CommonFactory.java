/*
 * Declares how to create localized messages and comments; eINSTANCE is the CommonFactoryImpl that
 * CommonPackageImpl is constructed with.
 */
package org.eclipse.tptp.platform.models.symptom.common;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.tptp.platform.models.symptom.common.impl.CommonFactoryImpl;

/**
 * The <b>Factory</b> of the common package.
 */
public interface CommonFactory extends EFactory {
	CommonFactory eINSTANCE = new CommonFactoryImpl();

	LocalizedMessage createLocalizedMessage();

	Comment createComment();
}
