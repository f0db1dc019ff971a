package com.ibm.rpa.asi.jobs.remote;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.cmdline.InstrumentManager;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.ui.elements.InstrumentUI;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Reads the servers of a remote host from its remote record and shows them under its node.
 * Created on the UI thread; the item is marked busy while the job runs.
 */
public class FetchRemoteServers extends AbstractRemoteJob
{
	public FetchRemoteServers(String name, SshHostElement host, TreeHostElement element, TreeItem item, Shell shell)
	{
		super(name);
		_host = host;
		_element = element;
		_item = item;
		_shell = shell;
		// The item may be null here, unlike in RemoteUninstrumentJob.
		if (item != null)
			item.setData("busy", Boolean.TRUE); //$NON-NLS-1$
	}

	protected String generateInstrString(String dciLocation)
	{
		// cat prints the remote record, which run then parses with the same reader as the local
		// record.
		return "cat " + normalizeUnixString(dciLocation) + INSTRUMENTATION_REGISTRY_LOCATION; //$NON-NLS-1$
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		monitor.beginTask(new RPAInstrumentMessages().getString("progress.remote.fetch"), 5); //$NON-NLS-1$
		String result = null;
		List<ApplicationServerElement> servers = new ArrayList<ApplicationServerElement>();
		try
		{
			StringBuffer out = new StringBuffer();
			// A missing record (cat fails) means no servers.
			if (_host.exec(generateInstrString(locateDCI(monitor)), out) == 0)
				servers = InstrumentManager.readRegistry(new ByteArrayInputStream(out.toString().getBytes(StandardCharsets.UTF_8)));
		}
		catch (Exception e)
		{
			result = getMessage(e);
		}
		finally
		{
			// The connection is closed whatever the outcome, before the tree is rebuilt.
			_host.disconnect();
		}
		if (result != null)
			logShowError(result, _shell);
		// On failure the host is left without children, and the refresh replaces the pending row.
		final List<ApplicationServerElement> children = servers;
		// The tree is changed only on the UI thread.
		Display.getDefault().syncExec(() -> {
			// Cleared first so that a repeated fetch replaces the children rather than appending
			// to them.
			_element.getChildren().clear();
			for (ApplicationServerElement server : children)
			{
				server.setParentHost(_element);
				_element.addChild(server);
			}
			TreeInstrumentModel.getInstance().updateUI();
			InstrumentUI.setExpandedElements(_element);
		});
		// The busy mark is cleared only after the tree has been rebuilt.
		clearBusy();
		return Status.OK_STATUS;
	}
}
