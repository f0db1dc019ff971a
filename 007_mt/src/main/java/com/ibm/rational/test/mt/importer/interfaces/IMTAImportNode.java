package com.ibm.rational.test.mt.importer.interfaces;

import java.util.Iterator;

/**
 * The interface used by the importer user to visit nodes contained
 * in the result set from the import source.
 */
public interface
IMTAImportNode
{
	/**
	 * Node types that can be returned by the getType() method.
	 */
	public static final int	TYPE_STEP = 0x1;
	/**
	 * The type values are distinct single bits, so a mask such as TYPE_STEP | TYPE_VP, which is
	 * 0x3, can test several types at once.
	 */
	public static final int	TYPE_VP	= 0x2;
	/**
	 * Keep each new type a power of two not yet used so masks stay unambiguous.
	 */
	public static final int	TYPE_BLOCK = 0x4;
	/**
	 * A further type would take 0x10.
	 */
	public static final int	TYPE_TESTCASE = 0x8;
	
	
	/**
	 * Get the next node in the set of nodes.
	 * 
	 * @return
	 *        The next node in the list or null at the end of the list
	 */
	public IMTAImportNode getNext();

	/**
	 * Fetch the child node (if node can contain children).
	 * 
	 * @return
	 *        An iterator for the list of child nodes (null if no child
	 *        nodes are available)
	 */
	public Iterator getChildNodes();

	/**
	 * Returns the type of the node.
	 * 
	 * @return The type of node being represented by the return value. 
	 * 	You can use the TYPE_XXX values in this interface for type matching.
	 */
	public int getType();

	/**
	 * Returns a property of the node.
	 * 
	 * @return The value of the node's property or null if the property cannot
	 *         be detected.
	 */
	public String getName();
	
	/**
	 * Returns a property of the node.
	 * 
	 * @return The value of the node's property or null if the property cannot
	 *         be detected.
	 */
	public String getDescription();

	/**
	 * Fetch the list of attachments for this node
	 * 
	 * @return An array of string objects.
	 */
	public String[] getAttachments();

	/**
	 * Any cleanup required by this node (will be called by the importer
	 * when this node and any children (if applicable) are no longer 
	 * required.)
	 */
	public void destroy();
}
