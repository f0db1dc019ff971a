/*
 * Declares the outputter model package: its name, namespace and prefix, the integer IDs of its
 * eight classifiers, and accessors for each classifier and feature. OutputterPackageImpl.init
 * supplies the instance, and per the OutputterFactory comment its constructor reads the factory's
 * instance.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.OutputterPackageImpl;

/**
 * The <b>Package</b> for the outputter model: its names, classifier IDs and meta objects.
 */
public interface OutputterPackage extends EPackage {
	String eNAME = "outputter";

	String eNS_URI = "http://www.eclipse.org/hyades/schema/Outputter.xsd";

	/**
	 * The prefix is "op", unlike the other packages, whose prefix repeats their name.
	 */
	String eNS_PREFIX = "op";

	/**
	 * Set when the interface is first initialized, through init on the implementation.
	 */
	OutputterPackage eINSTANCE = OutputterPackageImpl.init();

	/**
	 * IDs run from 0 to 7 in the order the accessors below are declared; 0 to 5 are classes, 6 is
	 * the enum and 7 is its data type.
	 */
	int LOGGING_AGENT_OUTPUTTER_TYPE_TYPE = 0;

	int NOTIFICATION_OUTPUTTER_TYPE_TYPE = 1;

	int OUTPUTTER_CONFIG_TYPE = 2;

	int SINGLE_FILE_OUTPUTTER_TYPE_TYPE = 3;

	int STANDARD_OUT_OUTPUTTER_TYPE_TYPE = 4;

	int DOCUMENT_ROOT = 5;

	/**
	 * Pairs with getOutputterType, which returns the EEnum whose literals are listed in
	 * OutputterType.
	 */
	int OUTPUTTER_TYPE = 6;

	/**
	 * Pairs with getOutputterTypeObject, an EDataType rather than a class.
	 */
	int OUTPUTTER_TYPE_OBJECT = 7;

	EClass getLoggingAgentOutputterTypeType();

	EAttribute getLoggingAgentOutputterTypeType_AgentName();

	EAttribute getLoggingAgentOutputterTypeType_WaitUntilLoggingTime();

	EClass getNotificationOutputterTypeType();

	EAttribute getNotificationOutputterTypeType_ResourceURL();

	EClass getOutputterConfigType();

	EReference getOutputterConfigType_SingleFileOutputterType();

	EReference getOutputterConfigType_StandardOutOutputterType();

	EReference getOutputterConfigType_LoggingAgentOutputterType();

	EReference getOutputterConfigType_NotificationOutputterType();

	/**
	 * A single attribute holding which outputter type is chosen, next to one reference per
	 * outputter kind.
	 */
	EAttribute getOutputterConfigType_Type();

	EClass getSingleFileOutputterTypeType();

	EAttribute getSingleFileOutputterTypeType_Directory();

	EAttribute getSingleFileOutputterTypeType_FileName();

	EClass getStandardOutOutputterTypeType();

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_LoggingAgentOutputterType();

	EReference getDocumentRoot_NotificationOutputterType();

	EReference getDocumentRoot_SingleFileOutputterType();

	EReference getDocumentRoot_StandardOutOutputterType();

	EEnum getOutputterType();

	EDataType getOutputterTypeObject();

	OutputterFactory getOutputterFactory();
} //OutputterPackage
