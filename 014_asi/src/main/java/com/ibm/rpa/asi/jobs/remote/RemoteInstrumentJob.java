/*
 * Instruments a server on a remote host as a job. The remote instrument tool runs with -install,
 * and then the server is added to the host's remote record and, on the UI thread, to its tree
 * node. A failure or a cancelled monitor skips these additions. Any error message is shown, and
 * the GUI is re-enabled at the end.
 */
package com.ibm.rpa.asi.jobs.remote;

import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Instruments a server on a remote host and adds it to the host's remote record and tree node.
 */
public class RemoteInstrumentJob extends AbstractRemoteInstrument
{
	public RemoteInstrumentJob(String name, ApplicationServerElement server, SshHostElement host, TreeHostElement element, Shell shell)
	{
		super(name);
		_server = server;
		_host = host;
		_element = element;
		_shell = shell;
	}

	protected String generateInstrString(String dciLocation)
	{
		return toolCommand(dciLocation, "-install"); //$NON-NLS-1$
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		disableInstrumentationGUI();
		String result = performInstrumentationAction(monitor, "progress.configure"); //$NON-NLS-1$
		// A cancelled monitor leaves the record and tree unchanged even when the tool succeeded.
		if (result == null && !monitor.isCanceled())
		{
			try
			{
				// The record is updated first, so if it throws, the tree node is never added and
				// the exception becomes the shown message.
				changeRemoteRegistry(servers -> servers.add(_server));
				// Tree changes run on the UI thread.
				Display.getDefault().syncExec(() -> _element.addChild(_server));
				updateUI();
			}
			catch (Exception e)
			{
				result = getMessage(e);
			}
		}
		if (result != null)
			logShowError(result, _shell);
		enableInstrumentationGUI();
		return Status.OK_STATUS;
	}
}
