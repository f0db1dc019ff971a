/*
 * Creates and loads the DOM-backed SearchResultsFilterDescriptor tree. Every method passes a fixed
 * complex type name to an inherited Factory helper and casts the result to the same-named class.
 * The first seven element methods match TextFilterDescriptorFactory name for name. This factory
 * adds SearchResultsFilterDescriptorType and SearchResultsFilterDescriptor on top of them.
 */
package com.ibm.esupport.client.search.noisefilter.xsd;

import com.ibm.etools.xmlschema.beans.Factory;

public class SearchResultsFilterDescriptorFactory extends Factory {
	public SearchResultsFilterDescriptor createRoot(final String rootElementname) {
		return (SearchResultsFilterDescriptor) createRootDOMFromComplexType("SearchResultsFilterDescriptor", //$NON-NLS-1$
		rootElementname);
	}

	/**
	 * This calls the inherited two-argument overload with the root type name, not itself.
	 */
	public SearchResultsFilterDescriptor loadDocument(final String filename) {
		return (SearchResultsFilterDescriptor) loadDocument("SearchResultsFilterDescriptor", filename); //$NON-NLS-1$
	}

	/**
	 * This method and the six after it repeat those in TextFilterDescriptorFactory with the same
	 * literals. A change to one of these type names has to be made in both classes, or the two
	 * factories will build different types.
	 */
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

	public TextFilterDescriptor createTextFilterDescriptor(final String elementName) {
		return (TextFilterDescriptor) createDOMElementFromComplexType("TextFilterDescriptor", elementName); //$NON-NLS-1$
	}

	/**
	 * These two types exist only in this factory. The last method passes the same name createRoot
	 * uses, but through the element helper rather than the root helper.
	 */
	public SearchResultsFilterDescriptorType createSearchResultsFilterDescriptorType(final String elementName) {
		return (SearchResultsFilterDescriptorType) createDOMElementFromComplexType("SearchResultsFilterDescriptorType", elementName); //$NON-NLS-1$
	}

	public SearchResultsFilterDescriptor createSearchResultsFilterDescriptor(final String elementName) {
		return (SearchResultsFilterDescriptor) createDOMElementFromComplexType("SearchResultsFilterDescriptor", elementName); //$NON-NLS-1$
	}

	
}
