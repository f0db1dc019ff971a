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

/**
 * Instruments one application on a remote host through the shared remote action steps.
 */
public class RemoteInstrumentApplicationJob extends AbstractRemoteInstrument {

	private TableApplicationEntry _entry;
	
	/**
	 * Creates new remote instrument job
	 * @param name		The name of the job to be displayed
	 * @param server	Server to be instrumented
	 * @param host		The host to be instrumented
	 * @param shell		Shell reference
	 * @param entry		Selected application entry
	 */
	public RemoteInstrumentApplicationJob(String name, ApplicationServerElement server, SshHostElement host,
			Shell shell, TableApplicationEntry entry) {
		super(name);
		_server = server;
		_host = host;
		_shell = shell;
		_entry = entry;
	}
	
	/**
	 * Generates the tool's command line from the DCI location, escaping spaces
	 */
	protected String generateInstrString(String dciLocation) {
		// Same escaping as the other remote jobs: only spaces are prefixed with a backslash.
		return toolCommand(dciLocation, "-appName " + _entry.getName() + " -appAction INSTRUMENT_APP"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		// The command name is fixed here, unlike the control job, which takes it from its caller.
		String[] args = { "INSTRUMENT_APP", _entry.getName() }; //$NON-NLS-1$
		ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.application.command", args)); //$NON-NLS-1$
		String result = performInstrumentationAction(monitor, "progress.application.configure"); //$NON-NLS-1$
		// A null result means success (or cancellation), so nothing more is displayed.
		if (result != null)
			logShowError(result, _shell);
		
		return Status.OK_STATUS;
	}
}
