package com.ibm.rational.test.mt.infrastructure.hierarchy;

import java.util.List;
import java.util.Properties;

/**
 * One node of a hierarchy-based test asset: named String attributes and ordered children.
 */
public interface
IHierarchyNode
{
	/**
	 * @return The value of the attribute, or null when it is not set.
	 */
	public Object getAttribute(String name);

	/**
	 * @return All attributes of this node; keys and values are Strings.
	 */
	public Properties getAllAttributes();

	/**
	 * @return The children in insertion order, never null.
	 */
	public List<IHierarchyNode> getChildren();
}
