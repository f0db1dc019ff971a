/*
 * Creates the outputter model's objects and converts its enumerated outputter type to and from
 * text for loading and saving. create picks the implementation class by the classifier ID of the
 * requested EClass, and the two conversion methods treat the OutputterType datatype and its object
 * form alike. Any other classifier ID makes each method throw IllegalArgumentException naming the
 * class or datatype.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterFactory;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterType;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class OutputterFactoryImpl extends EFactoryImpl implements OutputterFactory {
	public EObject create(EClass eClass) {
		// Only the six listed classifier IDs produce an object; any other ID reaches the default
		// and throws.
		switch (eClass.getClassifierID()) {
			case OutputterPackage.LOGGING_AGENT_OUTPUTTER_TYPE_TYPE:
				return new LoggingAgentOutputterTypeTypeImpl();
			case OutputterPackage.NOTIFICATION_OUTPUTTER_TYPE_TYPE:
				return new NotificationOutputterTypeTypeImpl();
			case OutputterPackage.OUTPUTTER_CONFIG_TYPE:
				return new OutputterConfigTypeImpl();
			case OutputterPackage.SINGLE_FILE_OUTPUTTER_TYPE_TYPE:
				return new SingleFileOutputterTypeTypeImpl();
			case OutputterPackage.STANDARD_OUT_OUTPUTTER_TYPE_TYPE:
				return new StandardOutOutputterTypeTypeImpl();
			case OutputterPackage.DOCUMENT_ROOT:
				return new DocumentRootImpl();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case OutputterPackage.OUTPUTTER_TYPE:
			case OutputterPackage.OUTPUTTER_TYPE_OBJECT:
				// A literal that OutputterType.get does not know gives null, which becomes an
				// exception naming the bad value; the unknown-type test looks for that value in
				// the load failure's message.
				OutputterType result = OutputterType.get(initialValue);
				if (result == null)
					throw new IllegalArgumentException(
						"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case OutputterPackage.OUTPUTTER_TYPE:
			case OutputterPackage.OUTPUTTER_TYPE_OBJECT:
				// A null value is written as null rather than failing on toString.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}
} //OutputterFactoryImpl
