package com.ibm.esupport.client.search.proxy.dw.forums.dom;

import com.ibm.etools.xmlschema.beans.Factory;

/**
 * Class for creating and loading instances of root and non-root elements
 * related to the <code>com.ibm.esupport.client.search.proxy.dw.forums.dom</code> package.
 */
public class RESULTSETFactory extends Factory {

	/**
	 * Returns a root <code>RESULTSET</code> object.
	 */
	public RESULTSET createRoot(String rootElementname) {
		// The first argument names the complex type in the schema and the second names the root
		// element; the cast holds only while the type name matches this class.
		return (RESULTSET)createRootDOMFromComplexType("RESULTSET", rootElementname);
	}
	/**
	 * Loads and returns a root <code>RESULTSET</code> object.
	 */
	public RESULTSET loadDocument(String filename) {
		// The type name must match the one given to createRoot so the loaded root maps to
		// RESULTSET.
		return (RESULTSET)loadDocument("RESULTSET", filename);
	}
	/**
	 * Returns a <code>AUTHOR</code> object.
	 */
	public AUTHOR createAUTHOR(String elementName) {
		// AUTHOR, DESCRIPTION, POSTEDDATE, QUERY, TITLE and URL are built from simple types, while
		// DOMAIN, DOMAINLIST, FORUM, RESULT and RESULTSET are built from complex types; moving an
		// element between the two groups needs the matching create call.
		return (AUTHOR)createDOMElementFromSimpleType("AUTHOR", elementName);
	}
	/**
	 * Returns a <code>DESCRIPTION</code> object.
	 */
	public DESCRIPTION createDESCRIPTION(String elementName) {
		return (DESCRIPTION)createDOMElementFromSimpleType("DESCRIPTION", elementName);
	}
	/**
	 * Returns a <code>DOMAIN</code> object.
	 */
	public DOMAIN createDOMAIN(String elementName) {
		return (DOMAIN)createDOMElementFromComplexType("DOMAIN", elementName);
	}
	/**
	 * Returns a <code>DOMAINLIST</code> object.
	 */
	public DOMAINLIST createDOMAINLIST(String elementName) {
		return (DOMAINLIST)createDOMElementFromComplexType("DOMAINLIST", elementName);
	}
	/**
	 * Returns a <code>FORUM</code> object.
	 */
	public FORUM createFORUM(String elementName) {
		return (FORUM)createDOMElementFromComplexType("FORUM", elementName);
	}
	/**
	 * Returns a <code>POSTEDDATE</code> object.
	 */
	public POSTEDDATE createPOSTEDDATE(String elementName) {
		return (POSTEDDATE)createDOMElementFromSimpleType("POSTEDDATE", elementName);
	}
	/**
	 * Returns a <code>QUERY</code> object.
	 */
	public QUERY createQUERY(String elementName) {
		return (QUERY)createDOMElementFromSimpleType("QUERY", elementName);
	}
	/**
	 * Returns a <code>RESULT</code> object.
	 */
	public RESULT createRESULT(String elementName) {
		return (RESULT)createDOMElementFromComplexType("RESULT", elementName);
	}
	/**
	 * Returns a <code>RESULTSET</code> object.
	 */
	public RESULTSET createRESULTSET(String elementName) {
		// Unlike createRoot, this builds RESULTSET as a non-root element from the same complex
		// type.
		return (RESULTSET)createDOMElementFromComplexType("RESULTSET", elementName);
	}
	/**
	 * Returns a <code>TITLE</code> object.
	 */
	public TITLE createTITLE(String elementName) {
		return (TITLE)createDOMElementFromSimpleType("TITLE", elementName);
	}
	/**
	 * Returns a <code>URL</code> object.
	 */
	public URL createURL(String elementName) {
		// This URL is the element class of this package, not java.net.URL.
		return (URL)createDOMElementFromSimpleType("URL", elementName);
	}
}
