package com.ibm.rpa.asi.jobs.applications;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.jobs.AbstractJob;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Parent of the jobs that act on one application of a server shown in a table.
 */
public abstract class AbstractApplicationJob extends AbstractJob
{
	protected TableViewer _table;
	protected ApplicationServerElement _server;

	public AbstractApplicationJob(String name)
	{
		super(name);
	}

	/**
	 * Asks on the UI thread for the server's password and gives it to the server.
	 */
	protected void promptForPassword()
	{
		// syncExec blocks the job until the dialog closes, so any password is already set when
		// this returns.
		Display.getDefault().syncExec(new Runnable() {
			public void run()
			{
				InputDialog dialog = new InputDialog(_table.getTable().getShell(),
					new RPAInstrumentMessages().getString("main.title"), //$NON-NLS-1$
					new RPAInstrumentMessages().getString("authentication.password"), "", null) //$NON-NLS-1$ //$NON-NLS-2$
				{
					protected int getInputTextStyle()
					{
						// SWT.PASSWORD masks the typed characters.
						return super.getInputTextStyle() | SWT.PASSWORD;
					}
				};
				// Cancel leaves the server's password unchanged.
				if (dialog.open() == Window.OK)
					_server.setPassword(dialog.getValue());
			}
		});
	}
}
