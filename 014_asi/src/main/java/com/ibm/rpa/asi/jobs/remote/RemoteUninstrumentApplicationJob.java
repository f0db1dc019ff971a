/*
 * Removes instrumentation from one application on a remote host. run logs the request, and
 * performInstrumentationAction does the SSH work, returning null on success or cancellation. Any
 * other result is the failure's text, which is logged and shown in a dialog. The job returns OK
 * status in every case.
 */
package com.ibm.rpa.asi.jobs.remote;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.util.Platform;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;

public class RemoteUninstrumentApplicationJob extends AbstractRemoteInstrument {

	private TableApplicationEntry _entry;

	
	public RemoteUninstrumentApplicationJob(String name, ApplicationServerElement server, SshHostElement host, Shell shell, TableApplicationEntry entry) {
		super(name);
		this._server = server;
		this._host = host;
		this._shell = shell;
		this._entry = entry;
	}
	
	/**
	 * Generates the tool's command line from the DCI location, escaping spaces
	 */
	protected String generateInstrString(String dciLocation) {
		// The action is fixed as UNINSTRUMENT_APP. For example, entry "shop" gives "sh
		// <dci>/rpa_prod/.../bin/<script> -appName shop -appAction UNINSTRUMENT_APP <server
		// parameters>". Spaces are escaped in the DCI path but not in the application name.
		return toolCommand(dciLocation, "-appName " + _entry.getName() + " -appAction UNINSTRUMENT_APP"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		String[] args = { "UNINSTRUMENT_APP", _entry.getName() }; //$NON-NLS-1$
		ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.application.command", args)); //$NON-NLS-1$
		String result = performInstrumentationAction(monitor, "progress.application.remove"); //$NON-NLS-1$
		if (result != null)
			logShowError(result, _shell);
		
		return Status.OK_STATUS;
	}
}
