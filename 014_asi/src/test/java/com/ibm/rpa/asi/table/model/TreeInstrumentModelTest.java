package com.ibm.rpa.asi.table.model;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.rpa.asi.util.NetUtil;

import org.junit.Test;

public class TreeInstrumentModelTest
{
	/** "localhost" finds the node of this machine's full name; other names match exactly. */
	@Test
	public void localhostNamesThisMachine()
	{
		TreeInstrumentModel model = new TreeInstrumentModel();
		TreeHostElement local = new TreeHostElement(NetUtil.getFullHostname(null));
		TreeHostElement remote = new TreeHostElement("remote.invalid");
		// Remote is added first, so "localhost" has to be matched past a host that is not this
		// machine.
		model.addHost(remote, false);
		model.addHost(local, false);
		assertSame(local, model.getHostElement("localhost"));
		assertSame(remote, model.getHostElement("remote.invalid"));
		// A prefix of a host name matches nothing: "remote" does not find remote.invalid.
		assertNull(model.getHostElement("remote"));
	}

	/** The window refreshes the model before its main view exists. */
	@Test
	public void updateBeforeAnyView()
	{
		// The test passes as long as none of these calls throws; it has no assertions.
		TreeInstrumentModel.getInstance().updateUI();
		TreeInstrumentModel.getInstance().disableInstrumentationGUI();
		TreeInstrumentModel.getInstance().enableInstrumentationGUI();
	}
}
