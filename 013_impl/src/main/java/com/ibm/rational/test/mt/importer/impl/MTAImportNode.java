/*
 * Adapts an ImportNode to IMTAImportNode, exposing its children as an iterator, its next sibling
 * root, and its attachment string split into paths. Both destroy and finalize call the native
 * Destroy and then delete, and clear the reference, so the release runs at most once.
 */
package com.ibm.rational.test.mt.importer.impl;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;

import java.util.Iterator;

public class MTAImportNode implements IMTAImportNode{

	/**
	 * Returns null for a null input so callers can pass native lookup results straight through.
	 */
	static public MTAImportNode FromInteropNode(ImportNode interopNode){
		if(interopNode == null)
			return null;
		MTAImportNode node = new MTAImportNode();
		node.m_interopNode = interopNode;
		return node;
	}

	/**
	 * @see com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode#getChildNodes()
	 */
	public Iterator getChildNodes() {
		return new MTAImportNodeIterator(m_interopNode);
	}

	public IMTAImportNode getNext() {
		return FromInteropNode(m_interopNode.getNextRoot());
	}

	public int getType() {
		return m_interopNode.getType();
	}

	public String getName() {
		return m_interopNode.getName();
	}

	public String getDescription() {
		return m_interopNode.getDescription();
	}

	/**
	 * Attachments arrive as one string separated by '#'; for example "a.txt#b.doc" yields
	 * {"a.txt", "b.doc"}, while null or "" yields an empty array.
	 */
	public String[] getAttachments() {
		String attachments = m_interopNode.getAttachment();

		if ( (attachments != null) && (!attachments.equals("")) ) {
			StringTokenizer tokenizer = new StringTokenizer(attachments, "#", false);

			String[] filePaths = new String[tokenizer.countTokens()];
			int index = 0;
			while (tokenizer.hasMoreTokens()) {
				filePaths[index++] = tokenizer.nextToken();

			}

			return filePaths;
		} else {
			return new String[0];
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode#destroy()
	 */
	public void destroy() {
		if (m_interopNode != null) {
			m_interopNode.Destroy();
			m_interopNode.delete();
		}
		m_interopNode = null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() {
		// Any exception from the native calls is dropped so the reference is still cleared below.
		try {
			if(m_interopNode != null){
				m_interopNode.Destroy();
				m_interopNode.delete();
			}
		} catch (Exception e) {}
		m_interopNode = null;
	}

	ImportNode				m_interopNode = null;
}
