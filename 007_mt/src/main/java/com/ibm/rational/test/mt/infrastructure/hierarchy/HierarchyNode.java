package com.ibm.rational.test.mt.infrastructure.hierarchy;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The hierarchy node that test assets are built from and that the exporters read.
 */
public class
HierarchyNode implements IHierarchyNode
{
	/**
	 * Properties keeps keys and values as Strings; setAttribute only ever stores Strings.
	 */
	private Properties m_attributes = new Properties();
	private List<IHierarchyNode> m_children = new ArrayList<IHierarchyNode>();

	public HierarchyNode()
	{
	}

	public Object getAttribute(String name)
	{
		return m_attributes.getProperty(name);
	}

	/**
	 * Sets an attribute; a null value removes it.
	 */
	public void setAttribute(String name, String value)
	{
		// Properties rejects null values, so null removes the key instead.
		if (value == null)
			m_attributes.remove(name);
		else
			m_attributes.setProperty(name, value);
	}

	public Properties getAllAttributes()
	{
		// The live map, not a copy: changes through it change the node.
		return m_attributes;
	}

	public List<IHierarchyNode> getChildren()
	{
		// The live list; changes through it change the node's children.
		return m_children;
	}

	public void addChild(IHierarchyNode child)
	{
		m_children.add(child);
	}
}
