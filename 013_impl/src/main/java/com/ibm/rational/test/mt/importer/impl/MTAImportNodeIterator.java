/*
 * Iterates over an ImportNode's children, wrapping each in an MTAImportNode and destroying it once
 * the iteration moves past it.
 */
package com.ibm.rational.test.mt.importer.impl;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class MTAImportNodeIterator implements Iterator {
	
	public MTAImportNodeIterator(ImportNode interopNode){
		m_interopNode = interopNode;		
	}

	/**
	 * Not supported
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Advances to the next child node, destroying the previous one.
	 */
	public boolean hasNext() {
		// m_ended latches when the children run out, so later calls make no native call. Each call
		// advances, so callers must call hasNext exactly once before each next, and the following
		// hasNext destroys the node that next returned.
		if(m_interopNode==null || m_ended)
			return false;
		if(m_currentNode == null)
			m_currentNode = getFirstChild();
		else{
			IMTAImportNode prevNode = m_currentNode;
			m_currentNode = getNextChild();
			prevNode.destroy();
		}
		if(m_currentNode != null)
			return true;
		m_ended = true;
		return false;
	}

	public Object next() {
		if(m_currentNode != null)
			return m_currentNode;
		else
			throw new NoSuchElementException();		
	}
	
	private IMTAImportNode getFirstChild(){
		return MTAImportNode.FromInteropNode(m_interopNode.getFirstChild());
	}
	
	private IMTAImportNode getNextChild(){
		return MTAImportNode.FromInteropNode(m_interopNode.getNextChild());
	}
	
	ImportNode				m_interopNode = null;
	IMTAImportNode			m_currentNode = null;
	boolean					m_ended = false;

}
