/*
 * Runs an application command, such as START_APP, on a remote host through the instrument tool.
 * run logs the request, then performInstrumentationAction connects, locates the DCI folder, checks
 * the tool and executes the string from generateInstrString. Any failure text goes to the console
 * and an error dialog. Unlike ControlApplicationJob, it neither retries on a password code nor
 * updates the entry's started state.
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

public class RemoteControlApplicationJob extends AbstractRemoteInstrument {

	private TableApplicationEntry _entry;
	private String _action;

	
	public RemoteControlApplicationJob(String name, TableApplicationEntry entry, ApplicationServerElement server, SshHostElement host, Shell shell, String action) {
		super(name);
		this._entry = entry;
		this._server = server;
		this._host = host;
		this._shell = shell;
		this._action = action;
	}
	
	/**
	 * Generates the tool's command line from the DCI location, escaping spaces
	 */
	protected String generateInstrString(String dciLocation) {
		// _action goes to the tool verbatim as -appAction. For example, entry "shop" with action
		// "START_APP" gives "sh <dci>/rpa_prod/.../bin/<script> -appName shop -appAction START_APP
		// <server parameters>". Only the DCI path has its spaces escaped; the application name
		// does not.
		return toolCommand(dciLocation, "-appName " + _entry.getName() + " -appAction " + _action); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		String[] args = { _action, _entry.getName() };
		ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.application.command", args)); //$NON-NLS-1$
		String result = performInstrumentationAction(monitor, "progress.application.administer"); //$NON-NLS-1$
		// Only a non-null result, the text of a failure, reaches the error dialog.
		if (result != null)
			logShowError(result, _shell);
		
		return Status.OK_STATUS;
	}
}
