/*
 * Builds and loads the DOM-backed MultiSearchConfigurationElement tree. Each method passes a fixed
 * schema type name to an inherited Factory helper and casts the result to the Java class of the
 * same name. A caller starts a document with createRoot or reads one with loadDocument, then makes
 * child elements with the create methods.
 */
package com.ibm.esupport.client.search.conf.dom;

import com.ibm.etools.xmlschema.beans.Factory;

public class MultiSearchConfigurationElementFactory extends Factory {
	public MultiSearchConfigurationElement createRoot(final String rootElementname) {
		return (MultiSearchConfigurationElement) createRootDOMFromComplexType("MultiSearchConfigurationElement", //$NON-NLS-1$
		rootElementname);
	}

	/**
	 * This one-argument method does not call itself: it calls the inherited two-argument
	 * loadDocument overload, with the type name first.
	 */
	public MultiSearchConfigurationElement loadDocument(final String filename) {
		return (MultiSearchConfigurationElement) loadDocument("MultiSearchConfigurationElement", filename); //$NON-NLS-1$
	}

	public ConfigParmElement createConfigParmElement(final String elementName) {
		return (ConfigParmElement) createDOMElementFromComplexType("ConfigParmElement", elementName); //$NON-NLS-1$
	}

	public MultiSearchConfigurationElement createMultiSearchConfigurationElement(final String elementName) {
		return (MultiSearchConfigurationElement) createDOMElementFromComplexType("MultiSearchConfigurationElement", elementName); //$NON-NLS-1$
	}

	
}
