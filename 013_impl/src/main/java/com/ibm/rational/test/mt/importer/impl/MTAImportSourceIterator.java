package com.ibm.rational.test.mt.importer.impl;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A generic iterator, this is the default iterator returned by the default 
 * MTAImportSource::getDocuments method. It walks the document nodes of the
 * given ImportSource.
 */
public class MTAImportSourceIterator implements Iterator {
	
	/**
	 * Iterates the document nodes of one native source; a null source gives an empty iteration.
	 */
	public MTAImportSourceIterator(ImportSource importSource){
		m_importSource = importSource;
	}
	/**
	 * Not supported
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Advances to the next document node, destroying the previous one.
	 */
	public boolean hasNext() {
		// hasNext() moves to the next document, so it must be called exactly once before each
		// next().
		if(m_importSource == null || m_ended)
			return false;
		if(m_currentDocument == null)
			m_currentDocument = getFirstDocumentNode();
		else{
			IMTAImportNode prevDocument = m_currentDocument;
			m_currentDocument = getNextDocumentNode();
			// The previous document is destroyed after its successor has been fetched, so a node
			// stays usable only until the following hasNext().
			prevDocument.destroy();
		}
		if(m_currentDocument != null)
			return true;
		m_ended = true;
		return false;
	}

	/**
	 * next() does not advance; it keeps returning the current document until hasNext() is called
	 * again.
	 */
	public Object next() {
		if(m_currentDocument != null)
			return m_currentDocument;
		else
			throw new NoSuchElementException();		
	}
	
	private IMTAImportNode getFirstDocumentNode(){
		if(m_importSource == null)
			return null;
		MTAImportNode documentNode = MTAImportNode.FromInteropNode(m_importSource.getFirstDocumentNode());
		if(documentNode == null)
			return null;
		else
			return documentNode;
	}
	
	private IMTAImportNode getNextDocumentNode(){
		if(m_importSource == null)
			return null;
		MTAImportNode documentNode = MTAImportNode.FromInteropNode(m_importSource.getNextDocumentNode());
		if(documentNode == null)
			return null;
		else
			return documentNode;
	}
	
	ImportSource				m_importSource = null;
	IMTAImportNode			m_currentDocument = null;
	boolean					m_ended = false;
}
