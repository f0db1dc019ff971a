/*
 * Runs a local server's uninstrumentation as a job, taking the server from a tree item's data. A
 * null result means success. Then the server leaves its host node, the host is removed once empty,
 * the view is cleared on the UI thread, and the console reports it. On failure only the message is
 * shown. The busy mark set by the constructor is cleared after either outcome.
 */
package com.ibm.rpa.asi.jobs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.ui.elements.ApplicationsView;
import com.ibm.rpa.asi.util.Platform;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Removes the instrumentation of the server shown by a tree item on this machine. Created on the
 * UI thread; the item is marked busy while the job runs.
 */
public class UninstrumentJob extends AbstractJob
{
	private ApplicationServerElement _server;
	private ApplicationsView _view;

	public UninstrumentJob(TreeItem item, ApplicationsView view, TreeHostElement host, Shell shell)
	{
		super(new RPAInstrumentMessages().getString("progress.configure")); //$NON-NLS-1$
		_item = item;
		// The item's data must be an ApplicationServerElement, or this cast fails during
		// construction.
		_server = (ApplicationServerElement) item.getData();
		_view = view;
		_element = host;
		_shell = shell;
		// Marks the row busy until clearBusy runs at the end of run.
		item.setData("busy", Boolean.TRUE); //$NON-NLS-1$
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		// Without force, a failure in verify, stopping, uninstrument or the tool returns early,
		// and the server stays in the record.
		String result = _server.performUninstrumentation(false);
		if (result == null)
		{
			_element.removeChild(_server);
			if (_element.numChildren() == 0)
				TreeInstrumentModel.getInstance().removeHost(_element, false);
			if (_view != null)
			{
				// setInput touches widgets, so it runs on the UI thread and the job waits for it
				// to finish.
				Display.getDefault().syncExec(new Runnable() {
					public void run()
					{
						_view.setInput(null);
					}
				});
			}
			ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getString("misc.info.success")); //$NON-NLS-1$
			if (!_server.shouldChangeServerStatus())
				ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getString("dialog.success.uninstr.restart")); //$NON-NLS-1$
		}
		else
			logShowError(result, _shell);
		clearBusy();
		updateUI();
		enableInstrumentationGUI();
		return Status.OK_STATUS;
	}
}
