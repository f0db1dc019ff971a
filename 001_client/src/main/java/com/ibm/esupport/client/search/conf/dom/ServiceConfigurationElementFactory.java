/*
 * Creates and loads the DOM-backed ServiceConfigurationElement tree and its six complex types.
 * Every method hands a literal type name, spelled exactly like the class in its cast, to an
 * inherited Factory helper. A document comes from createRoot or loadDocument, and its parts come
 * from the create methods.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.Factory;

public class ServiceConfigurationElementFactory extends Factory {
	/**
	 * Only the root goes through createRootDOMFromComplexType. The create methods below use
	 * createDOMElementFromComplexType with the same kind of literal type name.
	 */
	public ServiceConfigurationElement createRoot(final String rootElementname) {
		return (ServiceConfigurationElement) createRootDOMFromComplexType("ServiceConfigurationElement", //$NON-NLS-1$
		rootElementname);
	}

	public ServiceConfigurationElement loadDocument(final String filename) {
		return (ServiceConfigurationElement) loadDocument("ServiceConfigurationElement", filename); //$NON-NLS-1$
	}

	/**
	 * If the inherited helper returns an object of another class, the cast throws
	 * ClassCastException. A null result passes the cast and is returned as null.
	 */
	public ServiceConfigurationType createServiceConfigurationType(final String elementName) {
		return (ServiceConfigurationType) createDOMElementFromComplexType("ServiceConfigurationType", elementName); //$NON-NLS-1$
	}

	public NameAssociationType createNameAssociationType(final String elementName) {
		return (NameAssociationType) createDOMElementFromComplexType("NameAssociationType", elementName); //$NON-NLS-1$
	}

	public KeyedPropertyValueType createKeyedPropertyValueType(final String elementName) {
		return (KeyedPropertyValueType) createDOMElementFromComplexType("KeyedPropertyValueType", elementName); //$NON-NLS-1$
	}

	public ServiceEncodingType createServiceEncodingType(final String elementName) {
		return (ServiceEncodingType) createDOMElementFromComplexType("ServiceEncodingType", elementName); //$NON-NLS-1$
	}

	public CategoryEncodingType createCategoryEncodingType(final String elementName) {
		return (CategoryEncodingType) createDOMElementFromComplexType("CategoryEncodingType", elementName); //$NON-NLS-1$
	}

	public ServiceConfigurationElement createServiceConfigurationElement(final String elementName) {
		return (ServiceConfigurationElement) createDOMElementFromComplexType("ServiceConfigurationElement", elementName); //$NON-NLS-1$
	}

}
