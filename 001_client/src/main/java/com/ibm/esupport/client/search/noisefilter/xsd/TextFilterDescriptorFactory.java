/*
 * Creates and loads the DOM-backed TextFilterDescriptor tree. Each method gives a literal complex
 * type name to an inherited Factory helper and casts the object it returns to the class of that
 * name. A document starts from createRoot or loadDocument, and its filter parts come from the
 * seven create methods.
 */
package com.ibm.esupport.client.search.noisefilter.xsd;

import com.ibm.etools.xmlschema.beans.Factory;

public class TextFilterDescriptorFactory extends Factory {
	public TextFilterDescriptor createRoot(final String rootElementname) {
		return (TextFilterDescriptor) createRootDOMFromComplexType("TextFilterDescriptor", //$NON-NLS-1$
		rootElementname);
	}

	/**
	 * This calls the inherited loadDocument(String, String) overload, so the type name must stay
	 * as the first argument or the call would recurse.
	 */
	public TextFilterDescriptor loadDocument(final String filename) {
		return (TextFilterDescriptor) loadDocument("TextFilterDescriptor", filename); //$NON-NLS-1$
	}

	public SegmentStopDescriptorType createSegmentStopDescriptorType(final String elementName) {
		return (SegmentStopDescriptorType) createDOMElementFromComplexType("SegmentStopDescriptorType", elementName); //$NON-NLS-1$
	}

	public TextFilterType createTextFilterType(final String elementName) {
		return (TextFilterType) createDOMElementFromComplexType("TextFilterType", elementName); //$NON-NLS-1$
	}

	public TextCutFilterType createTextCutFilterType(final String elementName) {
		return (TextCutFilterType) createDOMElementFromComplexType("TextCutFilterType", elementName); //$NON-NLS-1$
	}

	public RecursingTextFilterType createRecursingTextFilterType(final String elementName) {
		return (RecursingTextFilterType) createDOMElementFromComplexType("RecursingTextFilterType", elementName); //$NON-NLS-1$
	}

	public FilterRepetitionDescriptorType createFilterRepetitionDescriptorType(final String elementName) {
		return (FilterRepetitionDescriptorType) createDOMElementFromComplexType("FilterRepetitionDescriptorType", elementName); //$NON-NLS-1$
	}

	public SourceMarkerType createSourceMarkerType(final String elementName) {
		return (SourceMarkerType) createDOMElementFromComplexType("SourceMarkerType", elementName); //$NON-NLS-1$
	}

	/**
	 * This uses the same type name as createRoot but goes through createDOMElementFromComplexType,
	 * so it gives an element rather than a new root.
	 */
	public TextFilterDescriptor createTextFilterDescriptor(final String elementName) {
		return (TextFilterDescriptor) createDOMElementFromComplexType("TextFilterDescriptor", elementName); //$NON-NLS-1$
	}

	
}
