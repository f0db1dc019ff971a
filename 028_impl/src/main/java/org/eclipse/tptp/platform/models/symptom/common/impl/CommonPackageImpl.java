/*
 * Defines the common metamodel: two classes, where Comment has LocalizedMessage as its supertype,
 * and five data types, four over String and Percentage over int. init goes through
 * BasePackageImpl.init, which constructs the package (registering it under eNS_URI), runs
 * createContents and then initializeContents, and freezes it; a later call finds the registered
 * instance and returns it. The getters return the fields that createContents fills.
 */
package org.eclipse.tptp.platform.models.symptom.common.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.tptp.platform.models.symptom.common.Comment;
import org.eclipse.tptp.platform.models.symptom.common.CommonFactory;
import org.eclipse.tptp.platform.models.symptom.common.CommonPackage;
import org.eclipse.tptp.platform.models.symptom.common.LocalizedMessage;

/**
 * An implementation of the common <b>Package</b>.
 */
public class CommonPackageImpl extends BasePackageImpl implements CommonPackage {
	private EClass localizedMessageEClass = null;

	private EClass commentEClass = null;

	private EDataType globalInstanceIdEDataType = null;

	private EDataType versionStringEDataType = null;

	private EDataType stateStringEDataType = null;

	private EDataType globalInstanceRefEDataType = null;

	private EDataType percentageEDataType = null;

	/**
	 * Private, so an instance comes only from init; the factory it gets is
	 * CommonFactory.eINSTANCE, whose create makes the message and comment objects.
	 */
	private CommonPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX, CommonFactory.eINSTANCE);
	}

	public static CommonPackage init() {
		return (CommonPackage)init(eNS_URI, CommonPackageImpl::new);
	}

	public EClass getLocalizedMessage() {
		return localizedMessageEClass;
	}

	public EClass getComment() {
		return commentEClass;
	}

	public EDataType getGlobalInstanceId() {
		return globalInstanceIdEDataType;
	}

	public EDataType getVersionString() {
		return versionStringEDataType;
	}

	public EDataType getStateString() {
		return stateStringEDataType;
	}

	public EDataType getGlobalInstanceRef() {
		return globalInstanceRefEDataType;
	}

	public EDataType getPercentage() {
		return percentageEDataType;
	}

	/**
	 * Each call passes its interface constant as the classifier ID, and the calls run in ID order
	 * 0 to 6; CommonFactoryImpl.create relies on these IDs when it switches on getClassifierID.
	 */
	protected void createContents() {
		localizedMessageEClass = createEClass(LOCALIZED_MESSAGE);
		commentEClass = createEClass(COMMENT);
		globalInstanceIdEDataType = createEDataType(GLOBAL_INSTANCE_ID);
		versionStringEDataType = createEDataType(VERSION_STRING);
		stateStringEDataType = createEDataType(STATE_STRING);
		globalInstanceRefEDataType = createEDataType(GLOBAL_INSTANCE_REF);
		percentageEDataType = createEDataType(PERCENTAGE);
	}

	protected void initializeContents() {
		// A comment is a localized message, so it may stand wherever a message may.
		commentEClass.getESuperTypes().add(localizedMessageEClass);
		initEClass(localizedMessageEClass, LocalizedMessage.class, "LocalizedMessage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(commentEClass, Comment.class, "Comment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(globalInstanceIdEDataType, String.class, "GlobalInstanceId", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(versionStringEDataType, String.class, "VersionString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(stateStringEDataType, String.class, "StateString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(globalInstanceRefEDataType, String.class, "GlobalInstanceRef", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Percentage is backed by int.class, so EFactoryImpl converts its values to and from text
		// as integers; the other four data types keep their text as a String.
		initEDataType(percentageEDataType, int.class, "Percentage", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}
}
