/*
 * Runs a local server's instrumentation as a job. It calls performInstrumentation, which also
 * records the server through InstrumentManager on success. On success it prints to the console,
 * and on failure it removes the server from its host node, removes the host once empty, and shows
 * the message. The GUI is disabled for the run and re-enabled at the end in both cases.
 */
package com.ibm.rpa.asi.jobs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.util.Platform;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;

/**
 * Instruments a server on this machine. The server has already been put under its host node; on
 * failure it is taken out again.
 */
public class InstrumentJob extends AbstractJob
{
	private ApplicationServerElement _server;

	public InstrumentJob(ApplicationServerElement server, Shell shell, TreeHostElement host)
	{
		// The job's name is the progress.configure text from the message bundle.
		super(new RPAInstrumentMessages().getString("progress.configure")); //$NON-NLS-1$
		_server = server;
		_shell = shell;
		_element = host;
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		disableInstrumentationGUI();
		String result = _server.performInstrumentation();
		if (result == null)
		{
			ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getString("misc.info.success")); //$NON-NLS-1$
			// A type that does not stop and start its server is followed by an extra console line
			// about restarting.
			if (!_server.shouldChangeServerStatus())
				ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getString("dialog.success.instr.restart")); //$NON-NLS-1$
		}
		else
		{
			// Undoes the earlier tree placement, so a failed server doesn't stay listed.
			_element.removeChild(_server);
			if (_element.numChildren() == 0)
				TreeInstrumentModel.getInstance().removeHost(_element, false);
			logShowError(result, _shell);
		}
		updateUI();
		enableInstrumentationGUI();
		// Errors are reported through logShowError, so the job status is OK either way.
		return Status.OK_STATUS;
	}
}
