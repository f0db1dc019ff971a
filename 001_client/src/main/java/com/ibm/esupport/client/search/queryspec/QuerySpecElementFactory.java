package com.ibm.esupport.client.search.queryspec;

import com.ibm.etools.xmlschema.beans.Factory;

/**
 * Class for creating and loading instances of root and non-root elements
 * related to the <code>com.ibm.esupport.client.search.queryspec</code> package.
 */
public class QuerySpecElementFactory extends Factory {

	/**
	 * Returns a root <code>QuerySpecElement</code> object.
	 */
	public QuerySpecElement createRoot(String rootElementname) {
		// The type name and the cast class must stay in step; a mismatch shows up only as a
		// ClassCastException at run time.
		return (QuerySpecElement)createRootDOMFromComplexType("QuerySpecElement", rootElementname);
	}
	/**
	 * Loads and returns a root <code>QuerySpecElement</code> object.
	 */
	public QuerySpecElement loadDocument(String filename) {
		return (QuerySpecElement)loadDocument("QuerySpecElement", filename);
	}
	/**
	 * Returns a <code>DocumentCategoryElement</code> object.
	 */
	public DocumentCategoryElement createDocumentCategoryElement(String elementName) {
		return (DocumentCategoryElement)createDOMElementFromComplexType("DocumentCategoryElement", elementName);
	}
	/**
	 * Returns a <code>KeywordsElement</code> object.
	 */
	public KeywordsElement createKeywordsElement(String elementName) {
		// KeywordsElement, VersionElement and DescriptionElement are simple types; the rest are
		// complex types and use the complex-type create call.
		return (KeywordsElement)createDOMElementFromSimpleType("KeywordsElement", elementName);
	}
	/**
	 * Returns a <code>ProductConstraintElement</code> object.
	 */
	public ProductConstraintElement createProductConstraintElement(String elementName) {
		return (ProductConstraintElement)createDOMElementFromComplexType("ProductConstraintElement", elementName);
	}
	/**
	 * Returns a <code>QuerySpecElement</code> object.
	 */
	public QuerySpecElement createQuerySpecElement(String elementName) {
		// This builds the same type as createRoot, but as a non-root element.
		return (QuerySpecElement)createDOMElementFromComplexType("QuerySpecElement", elementName);
	}
	/**
	 * Returns a <code>ServiceSelectionElement</code> object.
	 */
	public ServiceSelectionElement createServiceSelectionElement(String elementName) {
		return (ServiceSelectionElement)createDOMElementFromComplexType("ServiceSelectionElement", elementName);
	}
	/**
	 * Returns a <code>VersionElement</code> object.
	 */
	public VersionElement createVersionElement(String elementName) {
		return (VersionElement)createDOMElementFromSimpleType("VersionElement", elementName);
	}
	/**
	 * Returns a <code>DescriptionElement</code> object.
	 */
	public DescriptionElement createDescriptionElement(String elementName) {
		return (DescriptionElement)createDOMElementFromSimpleType("DescriptionElement", elementName);
	}
}
