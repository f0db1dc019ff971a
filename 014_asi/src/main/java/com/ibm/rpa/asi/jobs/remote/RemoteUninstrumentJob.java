package com.ibm.rpa.asi.jobs.remote;

import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Removes the instrumentation of a server on a remote host, then the server from the remote
 * record and the tree, and the host once it has no servers left. Created on the UI thread; the
 * item is marked busy while the job runs.
 */
public class RemoteUninstrumentJob extends AbstractRemoteInstrument
{
	public RemoteUninstrumentJob(String name, ApplicationServerElement server, SshHostElement host, TreeHostElement element, TreeItem item)
	{
		super(name);
		_server = server;
		_host = host;
		_element = element;
		_item = item;
		// The item must not be null, because the shell is taken from its tree.
		_shell = item.getParent().getShell();
		item.setData("busy", Boolean.TRUE); //$NON-NLS-1$
	}

	protected String generateInstrString(String dciLocation)
	{
		return toolCommand(dciLocation, "-uninstall"); //$NON-NLS-1$
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		String result = performInstrumentationAction(monitor, "progress.remote.uninstrument"); //$NON-NLS-1$
		if (result == null && !monitor.isCanceled())
		{
			try
			{
				// Removes every recorded entry equal to the server.
				changeRemoteRegistry(servers -> servers.removeIf(s -> s.equals(_server)));
				Display.getDefault().syncExec(() -> _element.removeChild(_server));
				// Runs after the child is removed, so the host goes once it has no servers left.
				removeHost();
				updateUI();
			}
			catch (Exception e)
			{
				result = getMessage(e);
			}
		}
		if (result != null)
			logShowError(result, _shell);
		// The busy mark is cleared whether or not the job succeeded.
		clearBusy();
		return Status.OK_STATUS;
	}
}
