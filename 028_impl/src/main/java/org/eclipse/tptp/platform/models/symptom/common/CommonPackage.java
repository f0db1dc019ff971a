package org.eclipse.tptp.platform.models.symptom.common;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.tptp.platform.models.symptom.common.impl.CommonPackageImpl;

/**
 * The types that the symptom packages share: messages, comments and the simple value types.
 */
public interface CommonPackage extends EPackage {
	String eNAME = "common";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom/common.ecore";

	String eNS_PREFIX = "symcommon";

	/**
	 * Reading this field runs CommonPackageImpl.init, which builds and freezes the package on
	 * first use.
	 */
	CommonPackage eINSTANCE = CommonPackageImpl.init();

	/**
	 * Classifier IDs follow creation order in createContents; the factory switches on them.
	 */
	int LOCALIZED_MESSAGE = 0;

	int COMMENT = 1;

	int GLOBAL_INSTANCE_ID = 2;

	int VERSION_STRING = 3;

	int STATE_STRING = 4;

	int GLOBAL_INSTANCE_REF = 5;

	int PERCENTAGE = 6;

	EClass getLocalizedMessage();

	EClass getComment();

	EDataType getGlobalInstanceId();

	EDataType getVersionString();

	EDataType getStateString();

	EDataType getGlobalInstanceRef();

	/**
	 * An int: defaults and XML values are parsed as numbers.
	 */
	EDataType getPercentage();
}
