/*
 * Represents a host node whose server children are kept in a list the node exposes directly. A
 * flag records whether the host's servers have already been looked up. justLookedForChildren sets
 * the flag and allowChildrenLookupAgain clears it, so a later lookup can run again.
 */
package com.ibm.rpa.asi.table.model;

import com.ibm.rpa.asi.registry.model.ApplicationServerElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A host node of the tree, holding the servers instrumented on that host.
 */
public class TreeHostElement
{
	private String _hostname;
	private List<ApplicationServerElement> _children = new ArrayList<ApplicationServerElement>();
	private boolean _lookedForChildren = false;

	public TreeHostElement(String hostname)
	{
		_hostname = hostname;
	}

	public String getHostname()
	{
		return _hostname;
	}

	public void addChild(ApplicationServerElement server)
	{
		_children.add(server);
	}

	public void removeChild(ApplicationServerElement server)
	{
		// Removes only the first entry equal to server; if none matches, nothing changes.
		_children.remove(server);
	}

	public List<ApplicationServerElement> getChildren()
	{
		// Returns the live list, so adding to or removing from it changes this node's children.
		return _children;
	}

	public int numChildren()
	{
		return _children.size();
	}

	public boolean checkHasAlreadyLookedForChildren()
	{
		return _lookedForChildren;
	}

	public void justLookedForChildren()
	{
		_lookedForChildren = true;
	}

	public void allowChildrenLookupAgain()
	{
		_lookedForChildren = false;
	}
}
