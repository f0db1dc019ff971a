/*
 * Creates and loads the DOM-backed SearchResultSet tree. Each method passes a fixed type name to
 * an inherited Factory helper and casts the result to the class spelled the same way. A document
 * comes from createRoot or loadDocument, and its results and fields from the create methods.
 */
package com.ibm.esupport.client.search.proxy.canonical.dom;

import com.ibm.etools.xmlschema.beans.Factory;

public class SearchResultSetFactory extends Factory {
	public SearchResultSet createRoot(final String rootElementname) {
		return (SearchResultSet) createRootDOMFromComplexType("SearchResultSet", //$NON-NLS-1$
		rootElementname);
	}

	public SearchResultSet loadDocument(final String filename) {
		return (SearchResultSet) loadDocument("SearchResultSet", filename); //$NON-NLS-1$
	}

	/**
	 * Description, Title and Url are built through createDOMElementFromSimpleType. SearchResult,
	 * SearchResultSet and Docref use createDOMElementFromComplexType.
	 */
	public Description createDescription(final String elementName) {
		return (Description) createDOMElementFromSimpleType("Description", elementName); //$NON-NLS-1$
	}

	public SearchResult createSearchResult(final String elementName) {
		return (SearchResult) createDOMElementFromComplexType("SearchResult", elementName); //$NON-NLS-1$
	}

	public SearchResultSet createSearchResultSet(final String elementName) {
		return (SearchResultSet) createDOMElementFromComplexType("SearchResultSet", elementName); //$NON-NLS-1$
	}

	public Title createTitle(final String elementName) {
		return (Title) createDOMElementFromSimpleType("Title", elementName); //$NON-NLS-1$
	}

	public Url createUrl(final String elementName) {
		return (Url) createDOMElementFromSimpleType("Url", elementName); //$NON-NLS-1$
	}

	public Docref createDocref(final String elementName) {
		return (Docref) createDOMElementFromComplexType("Docref", elementName); //$NON-NLS-1$
	}

	
}
