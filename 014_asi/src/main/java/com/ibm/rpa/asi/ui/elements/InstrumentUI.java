/*
 * Shows hosts and the application servers instrumented on them in an SWT tree, with buttons and a
 * popup menu to add a local server, add one on a remote host over SSH, or remove one. The tree
 * viewer and buttons live in static fields, so the static methods other code calls to enable,
 * disable, expand or refresh the view act on the widgets built by the most recent createControl
 * call. Adding and removing go through a dialog and then hand the work to a background job. The
 * content provider reads hosts from TreeInstrumentModel, and for hosts in the SSH registry it
 * starts a fetch job once, showing a pending node until the job fills in the servers. Selecting a
 * server opens the servers view and passes that server to it.
 */
package com.ibm.rpa.asi.ui.elements;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.RPAInstrumentPluginImages;
import com.ibm.rpa.asi.cmdline.InstrumentManager;
import com.ibm.rpa.asi.jobs.InstrumentJob;
import com.ibm.rpa.asi.jobs.UninstrumentJob;
import com.ibm.rpa.asi.jobs.remote.FetchRemoteServers;
import com.ibm.rpa.asi.jobs.remote.RemoteInstrumentJob;
import com.ibm.rpa.asi.jobs.remote.RemoteUninstrumentJob;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.RemoteHostRegistry;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.table.model.TreePendingElement;
import com.ibm.rpa.asi.ui.dialogs.InstrumentDialog;
import com.ibm.rpa.asi.ui.dialogs.InstrumentRemoteDialog;
import com.ibm.rpa.asi.ui.dialogs.UninstrumentDialog;
import com.ibm.rpa.asi.util.FileSystem;
import com.ibm.rpa.asi.util.NetUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class InstrumentUI 
{
	/**
	 * Static so the static entry points can reach the widgets; a second createControl call
	 * replaces them.
	 */
	private static TreeViewer _treeViewer;
	private static Button _instrumentLocalServer;
	private static Button _instrumentRemoteServer;
	private static Button _uninstrumentServer;
	/**
	 * Hosts handed to setExpandedElements accumulate here and are re-applied together; nothing in
	 * this class removes an entry.
	 */
	private static ArrayList<TreeHostElement> _expandedElements;
	private TreeColumn _hostnameColumn;
	/**
	 * Static, so the hostname column is widened only once per class load, by whichever provider
	 * runs first.
	 */
	private static boolean ALREADY_SIZED = false;
	private static final int HOSTNAME_COLUMN_SIZE = 190;
	private static int TABLE_STYLE = SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION;
	
	static
	{
		_expandedElements = new ArrayList<>();
	}
	
	/**
	 * Returns null when the workbench itself is null.
	 */
	public static IWorkbenchWindow getActiveWorkbenchWindow()
	{
		IWorkbench wb = PlatformUI.getWorkbench();
		if ( wb != null )
			return wb.getActiveWorkbenchWindow();
		return null;
	}
	
	
	/**
	 * Lays the tree and a column of buttons side by side in a two-column grid. The hostname column
	 * starts at width 50 and is widened to HOSTNAME_COLUMN_SIZE the first time a provider runs.
	 * The model is asked to update the UI only after every widget exists, and the buttons are set
	 * last.
	 */
	public void createControl(Composite parent)
	{
		Composite contents = new Composite (parent, SWT.NONE);
		contents.setLayout (new GridLayout());
		contents.setLayoutData (new GridData(GridData.FILL_BOTH));

		Composite top = new Composite(contents, SWT.NONE);
		top.setLayout(new GridLayout(2, false));
		top.setLayoutData (new GridData(GridData.FILL_BOTH));
		
		_treeViewer = new TreeViewer(top, TABLE_STYLE);

		_treeViewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		_treeViewer.setContentProvider(new InstrumenterEntryContentProvider());
		_treeViewer.setLabelProvider(new InstrumenterEntryLabelProvider());
		_treeViewer.getTree().setHeaderVisible(true);

		// The 1-based column numbers become tree positions 0 to 3. These hold host name or server
		// type, server name, path and status, as the label provider fills them.
		_hostnameColumn = addColumn(_treeViewer.getTree(), new RPAInstrumentMessages().getString("main.table.column.1"), SWT.LEFT, 50, SWT.LEFT, 1);
		addColumn(_treeViewer.getTree(), new RPAInstrumentMessages().getString("main.table.column.2"), SWT.RIGHT, 90, SWT.CENTER, 2);
		addColumn(_treeViewer.getTree(), new RPAInstrumentMessages().getString("main.table.column.3"), SWT.RIGHT, 100, SWT.CENTER, 3);
		addColumn(_treeViewer.getTree(), new RPAInstrumentMessages().getString("main.table.column.4"), SWT.RIGHT, 80, SWT.CENTER, 4);
		
		_treeViewer.getTree().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
			    // An item carrying "busy" data cannot stay selected. Any other item updates the
			    // buttons, passing whether it is a host.
			    TreeItem item = (TreeItem) e.item;
			    if (item.getData("busy") != null)
			    	_treeViewer.getTree().deselectAll();
			    else
			    	updateEnablement(item.getData() instanceof TreeHostElement);
			    
			    // The view is shown first and then looked up again to hand it the server; a
			    // PartInitException from showView is ignored and the view is left as it was.
			    if (item.getData() instanceof ApplicationServerElement){
					try {
						  PlatformUI.getWorkbench().
					      getActiveWorkbenchWindow().
					      getActivePage().showView("com.ibm.rpa.asi.view.servers");
						IViewPart viewPart = getActiveWorkbenchWindow().getActivePage().
			                findView("com.ibm.rpa.asi.view.servers");
				    	if (viewPart != null && viewPart instanceof ApplicationsView)
				    	{
				    		ApplicationsView view = (ApplicationsView)viewPart;
					    	view.setInput((ApplicationServerElement)item.getData());
				    	}
					} catch (PartInitException e1) {
					}
			    }
			}
		});
		
		// The popup menu is rebuilt on every request, the previous one disposed, and targets the
		// item under the cursor, not the current selection.
		_treeViewer.getTree().addListener(SWT.MenuDetect, new Listener () {
			// Keeps the previous popup so it can be disposed before the next one is built, leaving
			// at most one alive.
			private Menu menu;
			public void handleEvent (Event event) {
				if (menu != null)
					menu.dispose();
				menu = new Menu (_treeViewer.getTree().getShell(),SWT.POP_UP);
				final MenuItem instrument = new MenuItem (menu, SWT.POP_UP);
				instrument.setText(new RPAInstrumentMessages().getString("main.button.add"));
				instrument.addListener (SWT.Selection, new Listener () {
					public void handleEvent (Event e) {
						instrumentDialog();
					}
				});
				final MenuItem uninstrument = new MenuItem (menu, SWT.POP_UP);
				uninstrument.setText(new RPAInstrumentMessages().getString("main.button.remove"));
				uninstrument.addListener (SWT.Selection, new Listener () {
					public void handleEvent (Event e) {
						uninstrumentDialog();
					}
				});
				uninstrument.setEnabled(false);
				Display display = Display.getDefault();
				// Converts the cursor position to tree coordinates to find the item under the
				// pointer; it is null over empty space.
				Point absLocation = display.getCursorLocation();
				Point relLocation = _treeViewer.getTree().toControl(absLocation);
				TreeItem item = _treeViewer.getTree().getItem(relLocation);
				// Empty space or a busy item clears the selection, so the enablement computed
				// below sees nothing selected.
				if (item == null || (item != null && item.getData("busy") != null))
				{
					uninstrument.setEnabled(false);
					_treeViewer.getTree().deselectAll();
				}
				
				if (item != null && item.getData() instanceof TreeHostElement)
					uninstrument.setEnabled(false);
				
				// The earlier setEnabled calls are overridden here. Uninstrument is enabled only
				// for a selected non-host item, and add only while no local server is recorded,
				// matching updateEnablement.
				boolean selection = (item != null && item.getData() instanceof TreeHostElement);
				updateEnablement(selection);
				_treeViewer.getTree().getSelection();
				// Example: with a server row selected and the pointer over it, selection is false
				// and the length is 1, so uninstrument is enabled. With the pointer over a host,
				// selection is true and uninstrument stays disabled.
				selection = (_treeViewer.getTree().getSelection().length > 0) && !(selection);
				uninstrument.setEnabled(selection);
				instrument.setEnabled(noLocalServer());
				menu.setLocation (event.x, event.y);
				menu.setVisible (true);
			}
		});
		
		// Zero margins and FILL_VERTICAL keep the buttons against the tree; each button fills the
		// column's width.
		Composite buttons = new Composite(top, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		buttons.setLayout(layout);
		buttons.setLayoutData (new GridData(GridData.FILL_VERTICAL));

		_instrumentLocalServer = new Button(buttons, SWT.PUSH);
		_instrumentLocalServer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_instrumentLocalServer.setText(new RPAInstrumentMessages().getString("main.button.add"));
		_instrumentLocalServer.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e) {
				instrumentDialog();
			}
		});
		
		// updateEnablement never touches this button; only the enable and disable methods change
		// it.
		_instrumentRemoteServer = new Button(buttons, SWT.PUSH);
		_instrumentRemoteServer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_instrumentRemoteServer.setText(new RPAInstrumentMessages().getString("dialog.title.add.remote"));
		_instrumentRemoteServer.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e) {
				instrumentRemoteDialog();
			}
		});
		
		_uninstrumentServer = new Button(buttons, SWT.PUSH);
		_uninstrumentServer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_uninstrumentServer.setText(new RPAInstrumentMessages().getString("main.button.remove"));
		_uninstrumentServer.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e) {
				uninstrumentDialog();
			}
		});
		
		TreeInstrumentModel.getInstance().updateUI();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.rpa.asi.welcome");
		// Passing true treats the selection as a host, so uninstrument starts disabled.
		updateEnablement(true);
	}

	/**
	 * Inserts the column at position column - 1. The align argument is the TreeColumn style and
	 * alignment is applied afterwards by setAlignment, so for example a column created with
	 * SWT.CENTER and given SWT.RIGHT ends up right-aligned.
	 */
	public TreeColumn addColumn (Tree tree, String label, int alignment, int width, int align, int column) 
	{
		TreeColumn treeColumn = new TreeColumn (tree, align, column - 1);
		treeColumn.setText (label);
		treeColumn.setWidth (width);
		treeColumn.setAlignment(alignment);
		treeColumn.setMoveable(false);
		treeColumn.setResizable(true);
		return treeColumn;
	}

	/**
	 * Cancel does nothing. On OK, serverExists returning null means the server is new; anything
	 * else shows the duplicate error.
	 */
	private void instrumentDialog()
	{
		InstrumentDialog dialog = new InstrumentDialog(_treeViewer.getTree().getShell());
		int result = dialog.openDialog(true);
		if (result == Window.OK)
		{
			ApplicationServerElement server = dialog.getServerInfo();
			if (InstrumentManager.getInstance().serverExists(server) == null)
			{
				// The path is normalized before the server enters the tree or the job.
				server.setPath(FileSystem.normalizePath(server.getPath()));
				// The node is looked up under the name localhost. When none exists, a new node
				// named by NetUtil.getFullHostname(null) is added to the model.
				TreeHostElement hostElement = TreeInstrumentModel.getInstance().getHostElement("localhost");
				if (hostElement == null)
				{
					hostElement = new TreeHostElement(NetUtil.getFullHostname(null));
					TreeInstrumentModel.getInstance().addHost(hostElement , true);
				}
				
				// Host and server are linked in both directions before the job is scheduled;
				// schedule returns at once and the job runs in the background.
				hostElement.addChild(server);
				server.setParentHost(hostElement);
				
				InstrumentJob job = new InstrumentJob( server,
								dialog.getShell(),
								hostElement );
				job.schedule();
			}
			else
			{
				MessageDialog.openError(_treeViewer.getTree().getShell(), 
						new RPAInstrumentMessages().getString("common.dialog.title.error"), 
						new RPAInstrumentMessages().getString("validate.error.duplicate"));
			}
		}
		
	}
	
	/**
	 * Adds a server on a remote host over SSH. A host unknown to the registry is registered and
	 * saved to disk; its tree node is created when the tree has none under the typed name.
	 */
	private void instrumentRemoteDialog()
	{
		InstrumentRemoteDialog dialog = new InstrumentRemoteDialog(_treeViewer.getTree().getShell());
		int result = dialog.openDialog(false);
		if (result == Window.OK)
		{
			// Registry and tree are searched separately by the typed host name, so either may
			// already hold the host while the other does not.
			SshHostElement element = RemoteHostRegistry.getInstance().findHostElement(dialog.getSshHostname());
			TreeHostElement hostElement = TreeInstrumentModel.getInstance().getHostElement(dialog.getSshHostname());
			if (element == null)
			{
				element = new SshHostElement(dialog.getSshHostname(),
											 dialog.getSshLogin(),
											 dialog.getSshPassword(),
											 dialog.getSshServerPort(),
											 dialog.getTrustUnverifiedHosts(),
											 dialog.getKnownHostsFile(),
											 dialog.getPrivateKeyFile(),
											 dialog.getPassphrase());
				
				RemoteHostRegistry.getInstance().registerHost(element);
				RemoteHostRegistry.getInstance().saveSshHostRegistry();
			}
			if (hostElement == null)
			{
				hostElement = new TreeHostElement(dialog.getSshHostname());
				TreeInstrumentModel.getInstance().addHost(hostElement , true);
			}
			// Clears the children-lookup flag, so the next time the tree asks for this host's
			// children a fetch job runs again.
			hostElement.allowChildrenLookupAgain();
			// Applied whether or not the host was already registered, so a reused registry entry
			// gets the password just typed.
			element.setPassword(dialog.getSshPassword());
			
			ApplicationServerElement server = dialog.getServerInfo();
			server.setParentHost(hostElement);
			
			RemoteInstrumentJob job = new RemoteInstrumentJob(new RPAInstrumentMessages().getString("progress.configure"),
															  server,
															  element,
															  hostElement,
															  _treeViewer.getTree().getShell());
			job.schedule();
		}
		
	}
	
	/**
	 * Acts only on the first selected item, and only when it is an application server.
	 */
	private void uninstrumentDialog()
	{
		TreeItem[] items;
		items = _treeViewer.getTree().getSelection();

		if(items != null && items.length>0 && items[0].getData() instanceof ApplicationServerElement)
		{
			ApplicationServerElement server = (ApplicationServerElement)items[0].getData();
			
			UninstrumentDialog dialog = new UninstrumentDialog(_instrumentLocalServer.getShell(), server);
			int returnCode = dialog.open();
			if(returnCode == Window.OK)
			{
				TreeItem parentItem = items[0].getParentItem();
				// The host name is read from column 0 of the parent row, where the label provider
				// writes the host name.
				String hostname = parentItem.getText(0);
				TreeItem serverItem = items[0];
	
				// Local means the name is localhost or this machine's canonical host name. If the
				// local address cannot be resolved, the exception is ignored and the host goes
				// down the remote path through the SSH registry.
				boolean local = false;
				try {
					InetAddress addr = InetAddress.getLocalHost();
					if (hostname.equals("localhost") || hostname.equals(addr.getCanonicalHostName()))
						local = true;
				} catch (UnknownHostException e1) {
				}

				TreeHostElement hostElement = TreeInstrumentModel.getInstance().getHostElement(hostname);
				if (!local)
				{
					// The remote job receives the tree item. The local job gets the servers view
					// when it is open, and null otherwise.
					SshHostElement host = RemoteHostRegistry.getInstance().findHostElement(hostname);
					RemoteUninstrumentJob job = new RemoteUninstrumentJob(new RPAInstrumentMessages().getString("progress.remote.uninstrument"),
							server, host, hostElement, serverItem);
					job.schedule();
				}
				else
				{
					IViewPart viewPart = getActiveWorkbenchWindow().getActivePage().
							findView("com.ibm.rpa.asi.view.servers");
					if (viewPart != null && viewPart instanceof ApplicationsView)
					{
						ApplicationsView view = (ApplicationsView)viewPart;
						UninstrumentJob job = new UninstrumentJob( items[0], view, hostElement, _treeViewer.getTree().getShell());
				        job.schedule();
					}
					else
					{
						UninstrumentJob job = new UninstrumentJob( items[0], null, hostElement, _treeViewer.getTree().getShell());
				        job.schedule();
					}
				}
			}
		}
	}
	
	/**
	 * selection means "the selected item is a host". Uninstrument needs a selection that is not a
	 * host; add is allowed only while no local server is recorded (one server at most, as on the
	 * command line).
	 */
	private static void updateEnablement(boolean selection)
	{
		selection = (_treeViewer.getTree().getSelection().length > 0) && !(selection);
		_uninstrumentServer.setEnabled(selection);
		_instrumentLocalServer.setEnabled(noLocalServer());
	}

	/**
	 * True only when InstrumentManager reports zero instrumented servers; with one recorded,
	 * adding is disabled.
	 */
	private static boolean noLocalServer()
	{
		return InstrumentManager.getInstance().getInstrumentedServers().length == 0;
	}

	/**
	 * Guards the static entry points before createControl has run and after the tree is disposed.
	 */
	private static boolean hasNoTree()
	{
		return _treeViewer == null || _treeViewer.getTree().isDisposed();
	}
	
	/**
	 * Runs on the caller's thread, unlike disableButtonsTable, which does the same through
	 * syncExec.
	 */
	public static void disableInstrumentationGUI()
	{
		if (hasNoTree())
			return;
		_instrumentLocalServer.setEnabled(false);
		_instrumentRemoteServer.setEnabled(false);
		_uninstrumentServer.setEnabled(false);
		_treeViewer.getTree().setEnabled(false);
	}

	/**
	 * Uninstrument goes back through updateEnablement(true), so it stays disabled until the next
	 * selection event.
	 */
	public static void enableInstrumentationGUI()
	{
		if (hasNoTree())
			return;
		_instrumentLocalServer.setEnabled(true);
		_instrumentRemoteServer.setEnabled(true);
		_treeViewer.getTree().setEnabled(true);
		updateEnablement(true);
	}
	
	/**
	 * Has no hasNoTree guard, so it needs createControl to have run.
	 */
	public static Shell getShell()
	{
		return _treeViewer.getTree().getShell();
	}

	/**
	 * Appends the host and re-applies the whole list, so hosts expanded earlier stay expanded;
	 * calling it twice with one host stores it twice.
	 */
	public static void setExpandedElements(TreeHostElement element)
	{
		if (hasNoTree())
			return;
		_expandedElements.add(element);
		_treeViewer.setExpandedElements(_expandedElements.toArray());
	}
	
	class InstrumenterEntryContentProvider implements ITreeContentProvider {

		public Object[] getChildren (Object parentElement)
		{
			if (parentElement instanceof TreeHostElement)
			{
				TreeHostElement parent = (TreeHostElement)parentElement;
				// On the first request for a registered SSH host, the host is marked as looked up
				// before the job is scheduled, so later calls return the cached children instead
				// of starting a second fetch. A host missing from the registry returns its
				// children directly and is never marked.
				if (!parent.checkHasAlreadyLookedForChildren())
				{
					SshHostElement element = RemoteHostRegistry.getInstance().findHostElement(parent.getHostname());
					
					if (element != null)
					{
						parent.justLookedForChildren();
						// remote servers are fetched in the background; a pending node is shown meanwhile
						FetchRemoteServers job = new FetchRemoteServers(new RPAInstrumentMessages().getString("progress.remote.fetch"),
																		element,
																		parent,
																		(TreeItem) _treeViewer.testFindItem(parent), 
																		_treeViewer.getTree().getShell());
						job.schedule();
						// The placeholder stands in until the fetch job, given the host's tree
						// item, supplies the real servers.
						return new Object [] { new TreePendingElement() };
					}
					else
						return parent.getChildren().toArray();
				}
				else
				{
					return parent.getChildren().toArray();
				}
			}
			else if (parentElement instanceof TreeInstrumentModel)
			{
				// Roots are requested first, so the column is usually widened here rather than in
				// the label provider.
				if (!ALREADY_SIZED)
				{
					_hostnameColumn.setWidth(HOSTNAME_COLUMN_SIZE);
					ALREADY_SIZED = true;
				}
				TreeInstrumentModel parent = (TreeInstrumentModel)parentElement;
				return parent.getHosts();
			}
			return new Object[0];
		}

		/**
		 * Returning null means the viewer cannot walk up from a server to its host; this class
		 * finds items through testFindItem instead.
		 */
		public Object getParent (Object element)
		{
			return null;
		}

		public boolean hasChildren (Object element)
		{
			if (element instanceof TreeHostElement)
			{
				TreeHostElement parent = (TreeHostElement)element;
				// A host not yet looked up reports children, so it shows an expand arrow and
				// expanding it triggers the lookup in getChildren. After that, only real children
				// count.
				if (!parent.checkHasAlreadyLookedForChildren())
					return true;

				if (parent.getChildren().size() > 0)
					return true;
				return false;
			}
			else if (element instanceof TreeInstrumentModel)
			{
				TreeInstrumentModel parent = (TreeInstrumentModel)element;
				return parent.hasHosts();
			}
			return false;
		}

		/**
		 * With the model as input this yields its hosts as the root rows.
		 */
		public Object[] getElements (Object inputElement)
		{
			return getChildren(inputElement);
		}

		public void dispose() {}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	}
	
	class InstrumenterEntryLabelProvider implements ITableLabelProvider {

		public Image getColumnImage (Object element, int columnIndex)
		{
			// Column 0 shows the server icon for any row that is neither host nor pending, the
			// node icon for hosts, and no icon otherwise.
			if (columnIndex == 0 && !(element instanceof TreeHostElement) && !(element instanceof TreePendingElement))
				return RPAInstrumentPluginImages.getImage(RPAInstrumentPluginImages.IMG_SERVER);
			else if (columnIndex == 0 && (element instanceof TreeHostElement))
			{
				return RPAInstrumentPluginImages.getImage(RPAInstrumentPluginImages.IMG_SERVER_NODE);
			}
			else
				return null;

		}
		
		public String getColumnText(Object element, int columnIndex)
		{
			// Repeats the one-time widening in case labels are requested before roots; the shared
			// flag stops it running twice.
			if (!ALREADY_SIZED)
			{
				_hostnameColumn.setWidth(HOSTNAME_COLUMN_SIZE);
				ALREADY_SIZED = true;
			}
			
			// Host and pending rows have text only in column 0; other columns return null.
			if (element instanceof TreeHostElement)
			{
				 if (columnIndex == 0)
				{
					TreeHostElement item = (TreeHostElement)element;
					return item.getHostname();
				}
			}
			else if (element instanceof TreePendingElement)
			{
				if (columnIndex == 0)
				{
					return ((TreePendingElement)element).getName();
				}
			}
			else if (element instanceof ApplicationServerElement)
			{
				ApplicationServerElement item = (ApplicationServerElement)element;
				if (columnIndex == 0)
				{
					// The server type comes from the server's own message lookup.
					return item.getInstrumentMessagesString("dialog.serverType");
				}
				else if (columnIndex == 1)
				{
					return item.getServerName();
				}	
				else if (columnIndex == 2)
				{
					return item.getPath();
				}
				else if (columnIndex == 3)
				{
					// The same status text appears on every server row and is not read from the
					// server.
					return new RPAInstrumentMessages().getString("dialog.status.instrumented");
				}
			}
			return null;
		}

		
		public void addListener(ILabelProviderListener listener) {}
		public void dispose() {}
		public boolean isLabelProperty(Object element, String property) { return false; }
		public void removeListener(ILabelProviderListener listener) {}
	}
	
	/**
	 * Runs through syncExec on the default display, so background jobs can call it, and it blocks
	 * the caller until the UI thread has run it. It has no hasNoTree guard.
	 */
	public static void disableButtonsTable()
	{
		Display.getDefault().syncExec(new Runnable() {
	        public void run() {
	        	_instrumentLocalServer.setEnabled(false);
	        	_instrumentRemoteServer.setEnabled(false);
	    		_uninstrumentServer.setEnabled(false);
	    		_treeViewer.getTree().setEnabled(false);
	        }
	    });
	}
	
	public static void enableButtonsTable()
	{
		Display.getDefault().syncExec(new Runnable() {
	        public void run() {
	        	_instrumentLocalServer.setEnabled(true);
	        	_instrumentRemoteServer.setEnabled(true);
	    		_treeViewer.getTree().setEnabled(true);
	    		// Passing false lets uninstrument be enabled whenever anything is selected; a
	    		// selected host row, for example, enables it.
	    		updateEnablement(false);
	        }
	    });
	}

	public static void updateUI(TreeInstrumentModel model)
	{
		if (hasNoTree())
			return;
		// Setting the input rebuilds the tree, so expanded elements are saved first and restored
		// afterwards. They are matched against the new model's objects, and refresh then re-reads
		// the providers.
		Object[] expanded = _treeViewer.getExpandedElements();
		_treeViewer.setInput(model);
		_treeViewer.setExpandedElements(expanded);
		_treeViewer.refresh();
	}

}
