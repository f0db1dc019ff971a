package com.ibm.rpa.asi.jobs.applications;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.ui.elements.ApplicationsView;
import com.ibm.rpa.asi.util.Platform;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Job which is scheduled to start or stop an application. The user will be prompted for a password if the action is unauthorized.  
 */
public class ControlApplicationJob extends AbstractApplicationJob {
	

	/*
	 * Command to be executed upon run
	 */
	private String _action;
	
	/**
	 * Shared with the UI thread, which sets its started state after a successful command.
	 */
	private TableApplicationEntry _entry;
	
	/**
	 * Creates new job
	 * @param name		Job name
	 * @param action	Command to be performed
	 * @param table		Reference to table viewer
	 * @param server	Currently selected instrument server
	 * @param entry		Currently selected table entry
	 */
	public ControlApplicationJob(String name, String action,
			TableViewer table, ApplicationServerElement server, TableApplicationEntry entry) {
		super(name);
		this._action = action;
		this._table = table;
		this._server = server;
		this._entry = entry;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.internal.jobs.InternalJob#run(org.eclipse.core.runtime.IProgressMonitor)
	 * Executes the command provided on the selected application. If the job
	 * comes back with a 304 code, a prompt window appears asking for a new user name and
	 * password, and the job is scheduled to run again. 
	 */
	protected IStatus run(IProgressMonitor monitor) {		
		// Console text is formatted from the action and the entry name, in that order.
		String[] args = { _action, _entry.getName() };
		ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.application.command", args)); //$NON-NLS-1$
		// A null result means success; any other value is a message code or error text.
		final String result = _server.performApplicationCommand(_entry, _action);
		// Verify password
		if (result != null && result.equals("IWAY0304E")) { //$NON-NLS-1$
			// Blocks for new credentials, then a fresh job with the same action and entry is
			// scheduled; each further "IWAY0304E" result repeats the prompt and reschedules.
			promptForPassword();	
			// Try again
			new ControlApplicationJob(new RPAInstrumentMessages().getString("progress.application.administer"), _action, _table, _server, _entry).schedule(); //$NON-NLS-1$
		} else if (result != null) {
			// Log the error before showing an error dialog
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					// logShowError already runs on the UI thread itself; wrapping it here only
					// nests the call.
					logShowError(result, _table.getTable().getShell());
				}
			});
		} else {			
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					// Any action other than "START_APP" marks the entry as stopped.
					_entry.setStarted(_action.equals("START_APP")); //$NON-NLS-1$
					// refresh the table containing this entry
					_table.refresh();
					ApplicationsView.updateActionEnablement(_server);
				}
			});
		}
		// Errors are shown to the user rather than returned, so the job always reports OK to the
		// job framework.
		return Status.OK_STATUS;
	}

}
