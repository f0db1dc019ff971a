/*
 * Lists the TableApplicationEntry rows of the server passed to setInput and puts four toolbar
 * actions over the selected row. Start and stop run as a local ControlApplicationJob, or as a
 * RemoteControlApplicationJob when getSshHost finds a registered SSH host for the server.
 * Instrument and uninstrument are offered only for such remote servers. Enablement is recomputed
 * on each selection change, on each setInput, and through the static updateActionEnablement, which
 * reaches the most recently created open view held in _openView.
 */
package com.ibm.rpa.asi.ui.elements;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.jobs.applications.ControlApplicationJob;
import com.ibm.rpa.asi.jobs.remote.RemoteControlApplicationJob;
import com.ibm.rpa.asi.jobs.remote.RemoteInstrumentApplicationJob;
import com.ibm.rpa.asi.jobs.remote.RemoteUninstrumentApplicationJob;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.RemoteHostRegistry;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.ViewPart;

/**
 * The applications view (com.ibm.rpa.asi.view.servers): the applications of the selected server
 * with their state, and actions on the selected one.
 */
public class ApplicationsView extends ViewPart
{
	/**
	 * Action strings handed unchanged to the control jobs to choose between starting and stopping.
	 */
	private static final String START_APP = "START_APP"; //$NON-NLS-1$
	private static final String STOP_APP = "STOP_APP"; //$NON-NLS-1$

	/**
	 * Set when controls are created and cleared in dispose, so updateActionEnablement can reach
	 * the open view without a reference to it.
	 */
	private static ApplicationsView _openView;

	private TableViewer _table;
	private ApplicationServerElement _server;
	private Action _start;
	private Action _stop;
	private Action _instrument;
	private Action _uninstrument;

	@Override
	public void createPartControl(Composite parent)
	{
		_table = new TableViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		_table.getTable().setHeaderVisible(true);
		_table.setContentProvider(ArrayContentProvider.getInstance());
		// Both label providers cast every element, so the table input must hold only
		// TableApplicationEntry objects.
		addColumn("applications.column.name", 200, new ColumnLabelProvider() { //$NON-NLS-1$
			public String getText(Object element)
			{
				return ((TableApplicationEntry) element).getName();
			}
		});
		addColumn("applications.column.state", 120, new ColumnLabelProvider() { //$NON-NLS-1$
			public String getText(Object element)
			{
				return new RPAInstrumentMessages().getString(((TableApplicationEntry) element).isStarted()
					? "applications.state.started" : "applications.state.stopped"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		});
		_table.addSelectionChangedListener(e -> updateActions());

		_start = createAction("applications.action.start", () -> control(START_APP)); //$NON-NLS-1$
		_stop = createAction("applications.action.stop", () -> control(STOP_APP)); //$NON-NLS-1$
		// The lambdas read _server, the SSH host and the selection when the action runs, not when
		// it is created, so they always act on the current row.
		_instrument = createAction("applications.action.instrument", () -> new RemoteInstrumentApplicationJob( //$NON-NLS-1$
			new RPAInstrumentMessages().getString("progress.application.configure"), _server, getSshHost(), getShell(), getSelectedEntry()).schedule()); //$NON-NLS-1$
		_uninstrument = createAction("applications.action.uninstrument", () -> new RemoteUninstrumentApplicationJob( //$NON-NLS-1$
			new RPAInstrumentMessages().getString("progress.application.remove"), _server, getSshHost(), getShell(), getSelectedEntry()).schedule()); //$NON-NLS-1$
		IToolBarManager toolBar = getViewSite().getActionBars().getToolBarManager();
		toolBar.add(_start);
		toolBar.add(_stop);
		toolBar.add(_instrument);
		toolBar.add(_uninstrument);
		// Runs with nothing selected and _server still null, so updateActions disables all four
		// actions without touching _server.
		_openView = this;
		updateActions();
	}

	private void addColumn(String key, int width, ColumnLabelProvider labelProvider)
	{
		TableViewerColumn column = new TableViewerColumn(_table, SWT.LEFT);
		column.getColumn().setText(new RPAInstrumentMessages().getString(key));
		column.getColumn().setWidth(width);
		column.setLabelProvider(labelProvider);
	}

	private Action createAction(String key, final Runnable run)
	{
		return new Action(new RPAInstrumentMessages().getString(key)) {
			public void run()
			{
				run.run();
			}
		};
	}

	/**
	 * Starts or stops the selected application, on this machine or over SSH.
	 */
	private void control(String action)
	{
		String name = new RPAInstrumentMessages().getString("progress.application.administer"); //$NON-NLS-1$
		SshHostElement sshHost = getSshHost();
		// A null here covers both a server on this machine and a remote host that is not in the
		// registry; both take the local job.
		if (sshHost == null)
			new ControlApplicationJob(name, action, _table, _server, getSelectedEntry()).schedule();
		else
			new RemoteControlApplicationJob(name, getSelectedEntry(), _server, sshHost, getShell(), action).schedule();
	}

	private Shell getShell()
	{
		return _table.getTable().getShell();
	}

	private TableApplicationEntry getSelectedEntry()
	{
		// SWT.SINGLE allows at most one selected row; with none selected, getFirstElement gives
		// null.
		return (TableApplicationEntry) ((IStructuredSelection) _table.getSelection()).getFirstElement();
	}

	/**
	 * The SSH host of the server, or null when the server is on this machine.
	 */
	private SshHostElement getSshHost()
	{
		// A server with no parent host is treated as local.
		if (_server == null || _server.getParentHost() == null)
			return null;
		return RemoteHostRegistry.getInstance().findHostElement(_server.getParentHost().getHostname());
	}

	/**
	 * Shows the applications of server; null clears the view.
	 */
	public void setInput(ApplicationServerElement server)
	{
		_server = server;
		// An empty array clears the rows, which also empties the selection and so disables every
		// action.
		_table.setInput(server == null ? new Object[0] : server.getApplicationList(true, false).toArray());
		updateActions();
	}

	/**
	 * Updates the actions of the open view when it shows server.
	 */
	public static void updateActionEnablement(ApplicationServerElement server)
	{
		// Compares by identity, so only the exact server object on display triggers an update, and
		// the disposed check stops calls on a closed table.
		if (_openView != null && _openView._server == server && !_openView._table.getTable().isDisposed())
			_openView.updateActions();
	}

	private void updateActions()
	{
		TableApplicationEntry entry = getSelectedEntry();
		// The entry check comes first, so _server is read only when a row is selected, and rows
		// exist only after a non-null server was set.
		boolean control = entry != null && _server.canControlApplications();
		boolean remote = entry != null && getSshHost() != null;
		// Example: with a started entry on a server that can control applications, control is
		// true, so Start is disabled and Stop is enabled.
		_start.setEnabled(control && !entry.isStarted());
		_stop.setEnabled(control && entry.isStarted());
		_instrument.setEnabled(remote && !entry.isInstrumented());
		_uninstrument.setEnabled(remote && entry.isInstrumented());
	}

	@Override
	public void setFocus()
	{
		_table.getControl().setFocus();
	}

	@Override
	public void dispose()
	{
		// Clears the reference only if it still points here, so disposing an older view cannot
		// drop a newer one.
		if (_openView == this)
			_openView = null;
		super.dispose();
	}
}
