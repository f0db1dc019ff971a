/*
 * Creates and loads the DOM-backed RESULTSET document tree, with one create method per element
 * type. Each method sends a literal type name to one of the inherited Factory helpers and casts
 * the returned object to the same-named class. Eleven types are built as simple types and fourteen
 * as complex types. A caller gets the top object from createRoot or loadDocument and adds children
 * made by the create methods.
 */
package com.ibm.esupport.client.search.fast.dom;

import com.ibm.etools.xmlschema.beans.Factory;

public class RESULTSETFactory extends Factory {
	/**
	 * The root uses createRootDOMFromComplexType. createRESULTSET below passes the same
	 * "RESULTSET" name to createDOMElementFromComplexType instead, so the two are not
	 * interchangeable.
	 */
	public RESULTSET createRoot(final String rootElementname) {
		// The NON-NLS markers tell Eclipse tooling that these type-name literals are not
		// translatable text, so they stay as written.
		return (RESULTSET) createRootDOMFromComplexType("RESULTSET", //$NON-NLS-1$
		rootElementname);
	}

	/**
	 * This calls the inherited loadDocument(String, String) overload, not this method. Dropping
	 * the type-name argument would turn it into endless recursion.
	 */
	public RESULTSET loadDocument(final String filename) {
		return (RESULTSET) loadDocument("RESULTSET", filename); //$NON-NLS-1$
	}

	/**
	 * CATEGORY is one of the eleven types built with createDOMElementFromSimpleType; the others
	 * are DATE, DESCRIPTION, EFFECTIVEDATE, EXPIREDATE, LANGUAGE, MODDATE, SCORE, SIZE, TITLE and
	 * URL. The other fourteen methods use createDOMElementFromComplexType. A new method should use
	 * the same helper as the other types of its kind.
	 */
	public CATEGORY createCATEGORY(final String elementName) {
		return (CATEGORY) createDOMElementFromSimpleType("CATEGORY", elementName); //$NON-NLS-1$
	}

	public DATE createDATE(final String elementName) {
		return (DATE) createDOMElementFromSimpleType("DATE", elementName); //$NON-NLS-1$
	}

	public DESCRIPTION createDESCRIPTION(final String elementName) {
		return (DESCRIPTION) createDOMElementFromSimpleType("DESCRIPTION", elementName); //$NON-NLS-1$
	}

	public DESTINATION createDESTINATION(final String elementName) {
		return (DESTINATION) createDOMElementFromComplexType("DESTINATION", elementName); //$NON-NLS-1$
	}

	public DOCTYPE createDOCTYPE(final String elementName) {
		return (DOCTYPE) createDOMElementFromComplexType("DOCTYPE", elementName); //$NON-NLS-1$
	}

	public EFFECTIVEDATE createEFFECTIVEDATE(final String elementName) {
		return (EFFECTIVEDATE) createDOMElementFromSimpleType("EFFECTIVEDATE", elementName); //$NON-NLS-1$
	}

	public ENTITLED createENTITLED(final String elementName) {
		return (ENTITLED) createDOMElementFromComplexType("ENTITLED", elementName); //$NON-NLS-1$
	}

	public EXPIREDATE createEXPIREDATE(final String elementName) {
		return (EXPIREDATE) createDOMElementFromSimpleType("EXPIREDATE", elementName); //$NON-NLS-1$
	}

	public INDUSTRY createINDUSTRY(final String elementName) {
		return (INDUSTRY) createDOMElementFromComplexType("INDUSTRY", elementName); //$NON-NLS-1$
	}

	public LANGUAGE createLANGUAGE(final String elementName) {
		return (LANGUAGE) createDOMElementFromSimpleType("LANGUAGE", elementName); //$NON-NLS-1$
	}

	public MODDATE createMODDATE(final String elementName) {
		return (MODDATE) createDOMElementFromSimpleType("MODDATE", elementName); //$NON-NLS-1$
	}

	public PROVIDERID createPROVIDERID(final String elementName) {
		return (PROVIDERID) createDOMElementFromComplexType("PROVIDERID", elementName); //$NON-NLS-1$
	}

	public PROVIDERNAME createPROVIDERNAME(final String elementName) {
		return (PROVIDERNAME) createDOMElementFromComplexType("PROVIDERNAME", elementName); //$NON-NLS-1$
	}

	public QUERYTRANSFORM createQUERYTRANSFORM(final String elementName) {
		return (QUERYTRANSFORM) createDOMElementFromComplexType("QUERYTRANSFORM", elementName); //$NON-NLS-1$
	}

	public QUERYTRANSFORMS createQUERYTRANSFORMS(final String elementName) {
		return (QUERYTRANSFORMS) createDOMElementFromComplexType("QUERYTRANSFORMS", elementName); //$NON-NLS-1$
	}

	public RESULT createRESULT(final String elementName) {
		return (RESULT) createDOMElementFromComplexType("RESULT", elementName); //$NON-NLS-1$
	}

	/**
	 * This makes a RESULTSET element that can sit inside a tree. Starting a document still goes
	 * through createRoot.
	 */
	public RESULTSET createRESULTSET(final String elementName) {
		return (RESULTSET) createDOMElementFromComplexType("RESULTSET", elementName); //$NON-NLS-1$
	}

	public SCORE createSCORE(final String elementName) {
		return (SCORE) createDOMElementFromSimpleType("SCORE", elementName); //$NON-NLS-1$
	}

	public SIZE createSIZE(final String elementName) {
		return (SIZE) createDOMElementFromSimpleType("SIZE", elementName); //$NON-NLS-1$
	}

	public TEASER createTEASER(final String elementName) {
		return (TEASER) createDOMElementFromComplexType("TEASER", elementName); //$NON-NLS-1$
	}

	public TECHSUPPORT createTECHSUPPORT(final String elementName) {
		return (TECHSUPPORT) createDOMElementFromComplexType("TECHSUPPORT", elementName); //$NON-NLS-1$
	}

	public TITLE createTITLE(final String elementName) {
		return (TITLE) createDOMElementFromSimpleType("TITLE", elementName); //$NON-NLS-1$
	}

	public TSCATEGORY createTSCATEGORY(final String elementName) {
		return (TSCATEGORY) createDOMElementFromComplexType("TSCATEGORY", elementName); //$NON-NLS-1$
	}

	public TSDOCTYPE createTSDOCTYPE(final String elementName) {
		return (TSDOCTYPE) createDOMElementFromComplexType("TSDOCTYPE", elementName); //$NON-NLS-1$
	}

	/**
	 * No java.net import is present, so URL here is the class of that name in this package.
	 */
	public URL createURL(final String elementName) {
		return (URL) createDOMElementFromSimpleType("URL", elementName); //$NON-NLS-1$
	}

	
}
