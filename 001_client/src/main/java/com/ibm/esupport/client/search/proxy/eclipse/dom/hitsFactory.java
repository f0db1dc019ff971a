package com.ibm.esupport.client.search.proxy.eclipse.dom;

import com.ibm.etools.xmlschema.beans.Factory;

/**
 * Class for creating and loading instances of root and non-root elements
 * related to the <code>com.ibm.esupport.client.search.proxy.eclipse.dom</code> package.
 */
public class hitsFactory extends Factory {

	/**
	 * Returns a root <code>hits</code> object.
	 */
	public hits createRoot(String rootElementname) {
		// The type name string must match the schema type exactly, including its lower case, or
		// the cast fails.
		return (hits)createRootDOMFromComplexType("hits", rootElementname);
	}
	/**
	 * Loads and returns a root <code>hits</code> object.
	 */
	public hits loadDocument(String filename) {
		return (hits)loadDocument("hits", filename);
	}
	/**
	 * Returns a <code>hits</code> object.
	 */
	public hits createhits(String elementName) {
		// This builds hits as a non-root element, as opposed to the root built by createRoot.
		return (hits)createDOMElementFromComplexType("hits", elementName);
	}
	/**
	 * Returns a <code>topic</code> object.
	 */
	public topic createtopic(String elementName) {
		return (topic)createDOMElementFromComplexType("topic", elementName);
	}
}
