package com.ibm.rpa.asi.jobs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.util.Platform;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Parent class for other instrumentation jobs which provides functionality
 * relevant to all jobs, such as UI updates, disabling UI, and logging
 *
 */
public abstract class AbstractJob extends Job {
	/*
	 * Return codes
	 */

	/**
	 * Operation completed successfully
	 */
	protected static final int STATUS_RETURN_JOB_OK = 0;

	/**
	 * Server is ready for the requested operation
	 */
	protected static final int STATUS_SERVER_OK = 1;

	/**
	 * Server state needs to be verified before proceeding with the operation
	 */
	protected static final int STATUS_SERVER_VERIFY = 2;

	/** Instrumentation success code */
	protected static final String INSTR_SUCCESS = "IWAY0079I"; //$NON-NLS-1$
	
	protected TreeItem _item;

	protected TreeHostElement _element;
	
	protected Shell _shell;
	
	public AbstractJob(String name) {
		super(name);
	}

	/**
	 * Updates UI
	 */
	protected void updateUI() {
		// syncExec blocks this job thread until the UI thread has run the update, so later steps
		// see the refreshed tree.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				TreeInstrumentModel.getInstance().updateUI();
			}
		});
	}
	
	/**
	 * Runs on the UI thread and waits for it, so the GUI is disabled before the job continues.
	 */
	protected void disableInstrumentationGUI() {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				TreeInstrumentModel.getInstance().disableInstrumentationGUI();
			}
		});
	}
	
	/**
	 * Runs on the UI thread and waits for it; pair with disableInstrumentationGUI so the GUI is
	 * not left disabled.
	 */
	protected void enableInstrumentationGUI() {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				TreeInstrumentModel.getInstance().enableInstrumentationGUI();
			}
		});
	}
	
	/**
	 * Clears the "busy" mark of the job's tree item, unless the item is gone.
	 */
	protected void clearBusy() {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				if (_item != null && !_item.isDisposed())
					_item.setData("busy", null); //$NON-NLS-1$
			}
		});
	}
	
	/**
	 * Identifies all instrumentation jobs as members of the AbstractJob family
	 */
	public boolean belongsTo(Object family) {
		// Matches only the AbstractJob class object itself, so a family query with a subclass's
		// class returns false.
		if (family == AbstractJob.class)
			return true;
		return false;
	}
	
	/*
	 * Jobs which simply report errors to the console view and error dialog
	 * can inherit this logging method rather than overwriting it
	 */
	protected void logShowError(final String error, final Shell shell) {
		// The dialog is modal and syncExec waits, so the calling job blocks until the user closes
		// the error dialog.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				ConsoleAction.getInstance().println(Platform.getTimeStamp() + error);
				MessageDialog.openError(shell, new RPAInstrumentMessages().getString("common.dialog.title.error"), error); //$NON-NLS-1$
			}
		});
	}

	/**
	 * A simple method to update the progress monitor. Jobs which use a progress dialog
	 * can use this method to update the display.
	 * 
	 * @param monitor	The monitor to update; ignored if null
	 * @param msg	The message to be displayed; skipped if null or "!null!"
	 * @param work	The amount of work to be completed  	
	 */
	public static void updateMonitor(IProgressMonitor monitor, String msg, int work) {
		if (monitor != null) {
			// The literal "!null!" is treated like null, so that message leaves the current
			// subtask unchanged.
			if (msg != null && !msg.equals("!null!")) { //$NON-NLS-1$
				monitor.subTask(msg);
			}
			// Zero or negative work is never reported, so the monitor's total is never reduced.
			if (work > 0)
				monitor.worked(work);
		}
	}
}
