/*
 * Keeps one shared list of host nodes behind a lazily created singleton. addHost and removeHost
 * change the list and, when refresh is set, redraw through InstrumentUI.updateUI. getHostElement
 * finds a node by name and treats "localhost" and this machine's resolved name as the same host.
 * The enable and disable methods pass straight through to InstrumentUI.
 */
package com.ibm.rpa.asi.table.model;

import com.ibm.rpa.asi.ui.elements.InstrumentUI;
import com.ibm.rpa.asi.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of the tree: the hosts and, through them, their servers.
 */
public class TreeInstrumentModel
{
	private static final String LOCALHOST = "localhost"; //$NON-NLS-1$
	private static TreeInstrumentModel _instance;

	private List<TreeHostElement> _hosts = new ArrayList<TreeHostElement>();

	public static synchronized TreeInstrumentModel getInstance()
	{
		if (_instance == null)
			_instance = new TreeInstrumentModel();
		return _instance;
	}

	public void updateUI()
	{
		InstrumentUI.updateUI(this);
	}

	public void addHost(TreeHostElement host, boolean refresh)
	{
		_hosts.add(host);
		if (refresh)
			updateUI();
	}

	public void removeHost(TreeHostElement host, boolean refresh)
	{
		_hosts.remove(host);
		if (refresh)
			updateUI();
	}

	/**
	 * Finds the host by its exact name; "localhost" and this machine's full name name one host.
	 */
	public TreeHostElement getHostElement(String name)
	{
		// Resolved once per call; if this machine's name does not resolve, NetUtil gives
		// "localhost", so only that spelling matches.
		String local = NetUtil.getFullHostname(null);
		for (TreeHostElement host : _hosts)
		{
			String hostname = host.getHostname();
			// Example: asked for "localhost" while the stored node is named by this machine's
			// canonical name, the first test fails but both sides of the second pass, so that node
			// is returned.
			if (hostname.equals(name)
				|| ((LOCALHOST.equals(name) || local.equals(name)) && (LOCALHOST.equals(hostname) || local.equals(hostname))))
				return host;
		}
		return null;
	}

	public Object[] getHosts()
	{
		// toArray builds a new array, so callers can iterate it while hosts are added or removed.
		return _hosts.toArray();
	}

	public boolean hasHosts()
	{
		return !_hosts.isEmpty();
	}

	public void disableInstrumentationGUI()
	{
		InstrumentUI.disableInstrumentationGUI();
	}

	public void enableInstrumentationGUI()
	{
		InstrumentUI.enableInstrumentationGUI();
	}
}
