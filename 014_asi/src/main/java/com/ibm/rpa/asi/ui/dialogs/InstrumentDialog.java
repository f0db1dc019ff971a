package com.ibm.rpa.asi.ui.dialogs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.RPAInstrumentPluginImages;
import com.ibm.rpa.asi.registry.Registry;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.ui.elements.AbstractOptionsUI;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This base class is used to display a dialog that will allow a user to
 * specify parameters to register a server.
 * 
 */
public class InstrumentDialog extends TitleAreaDialog {

	/**
	 * Return codes reported by open(); ID_BUTTON_OK defaults to OK, so buttonPressed compares
	 * against 0.
	 */
	public static final int OK = 0;
	public static final int CANCEL = 1;
	
	protected String[] serverTypeNames;
	private ApplicationServerElement _server;
	private String _userName;
	private String _password;
	protected Composite _main;
	protected Combo _serverType;
	protected Listener _serverTypeChangeListener;
	private Label _separator;
	protected AbstractOptionsUI _options;
	private Listener _changeListener;
	
	protected int ID_BUTTON_OK = OK;
	
	/**
	 * the current extensions
	 */
	protected ArrayList<ApplicationServerElement> serverTypes = new ArrayList<ApplicationServerElement>();
	
	/**
	 * Constructor
	 * 
	 * @param shell the parent shell
	 */
	public InstrumentDialog(Shell shell) {
		// Passes a null server, so initializeFrom later selects the first server type.
		this(shell, null);
	}
	
	/**
	 * Constructor
	 * 
	 * @param shell the parent shell
	 * @param server the server instance
	 */
	public InstrumentDialog(Shell shell, ApplicationServerElement server) {
		super(shell);
		_server = server;
		_changeListener = new Listener() {
			public void handleEvent(Event e) {
				updateEnablement();
			}
		};
		// The resize style must be set before create(), because create() builds the shell with the
		// current style.
		setShellStyle(getShellStyle() | SWT.RESIZE);

		// standard dialog init
		create();
	
		// update titles
		setTitle(new RPAInstrumentMessages().getString("dialog.title.add.title"));
		setMessage(new RPAInstrumentMessages().getString("dialog.title.add.local.message"));
		getShell().setText(new RPAInstrumentMessages().getString("dialog.title.add.local"));
		setTitleImage(RPAInstrumentPluginImages.getImage(RPAInstrumentPluginImages.IMG_WIZBAN_SERVER));
		setBlockOnOpen(true);
	}
	
	/**
	 * Open the dialog
	 * 
	 * @param displayBackupCheckbox the backup checkbox flag (unused)
	 * @return the dialog return code
	 */
	public int openDialog(boolean displayBackupCheckbox) {
		// This runs after create(), because it needs the combo and the button bar to exist; an
		// unselected combo would make updateSection fail.
		initializeFrom(_server, displayBackupCheckbox);
		return super.open();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId) {
		// The OK path reads the options into _server before closing; any other button goes to the
		// default handling.
		if (buttonId == ID_BUTTON_OK) {
			handleOkButtonPressed();
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}
	
	/**
	 * The user has pressed the ok button within the dialog
	 */
	private void handleOkButtonPressed() {
	
		// This replaces _server with the object built by the options UI, so the instance passed to
		// the constructor is not updated in place.
		_server = _options.getServerInfo();
		// The name is looked up by the combo's selection index; this holds only while the combo
		// items keep the order of serverTypeNames.
		_server.setTypeName( serverTypeNames[_serverType.getSelectionIndex()] );
	}
	
	/**
	 * @return The server being registered.
	 */
	public ApplicationServerElement getServerInfo() {
		return _server;
	}
	
	/**
	 * @return The password
	 */
	public String getPassword() {
		return _password;
	}
	
	/**
	 * @return The user name
	 */
	public String getUserName() {
		return _userName;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		// get the current extensions
		this.serverTypes = Registry.getServerTypes();
		// serverTypeNames fills the combo, and serverTypes is searched by name in updateSection,
		// so the two lists must name the same types.
		this.serverTypeNames = Registry.getServerTypeNames();
		
		
		// some basic initialization
		Composite contents = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		contents.setLayout(layout);
		contents.setLayoutData(new GridData(GridData.FILL_BOTH));
		contents.setFont(parent.getFont());
		
		// the main area is for the extension options dialog
		_main = new Composite(contents, SWT.NONE);
		layout = new GridLayout(2, false);
		// This doubles the default gap between the label and the combo column.
		layout.horizontalSpacing *= 2;
		_main.setLayout(layout);
		_main.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// build the type area
		Label typeLabel = new Label(_main, SWT.NONE);
		typeLabel.setLayoutData( new GridData() );
		typeLabel.setText(new RPAInstrumentMessages().getString("dialog.label.type") + ":");
		
		_serverType = new Combo(_main, SWT.READ_ONLY);
		_serverType.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
		
		// load up the extensions
		_serverType.removeAll();
		for(int i = 0; i < serverTypeNames.length; i++) {
			_serverType.add( serverTypeNames[i] );
		}
		
		// respond to changes in type
		_serverTypeChangeListener = new Listener() {
			public void handleEvent(Event e) {
				updateSection();
				updateEnablement();
			}
		};
		_serverType.addListener(SWT.Selection, _serverTypeChangeListener);
		
		// create a separator
		_separator = new Label(_main, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		_separator.setLayoutData(data);
		// The last separator created becomes _separator, and option controls are moved below it;
		// only the middle separator stays visible.
		_separator.setVisible(false);
		
		// create a separator
		_separator = new Label(_main, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		_separator.setLayoutData(data);
		
		// create a separator
		_separator = new Label(_main, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		_separator.setLayoutData(data);
		_separator.setVisible(false);
		
		// ensure the ok button is appropriately set
		updateEnablement();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(contents, "com.ibm.rpa.asi.add_local_server");
		
		return contents;
	}
	
	
	/**
	 * Initialize the dialog fields
	 * 
	 * @param server the server instance
	 * @param displayBackupCheckbox the backup checkbox flag (unused)
	 */
	private void initializeFrom(ApplicationServerElement server, boolean displayBackupCheckbox) {
		
		if (server != null) {
			
			
			// The type names are compared without case, and the last match wins; if nothing
			// matches, the first server type stays selected.
			_serverType.select(0);
			for(int counter=0; counter<_serverType.getItemCount(); counter++) {
				String serverTypeName = _serverType.getItem(counter);
				
				if (serverTypeName.equalsIgnoreCase( server.getTypeName() ))
					_serverType.select(counter);
			}

			updateSection();
			
			if (server != null) {
				_options.setServerInfo(server);
			}

		} else {
			// default to the first server type
			_serverType.select(0);
			updateSection();
		}

		updateEnablement();
	}
	
	
	/**
	 * Update the dialog box with proper enablement
	 */
	protected void updateEnablement() {

		if (_options != null) {
			
			_options.updatePersistentText();
			
			String error = _options.isValid();
			// The "emptyfield" result counts as valid, so no error is shown for a field the user
			// has not filled in yet; OK is still held back through isComplete.
			boolean isValid = (error==null || error.equalsIgnoreCase(AbstractOptionsUI.EMPTYFIELD));
			
			// ensure the ok button is correct
			boolean isComplete = _options.isComplete();
			getButton(ID_BUTTON_OK).setEnabled(isComplete && isValid);
			
			// A null message clears the title-area error.
			setErrorMessage(isValid ? null : error);
		}
	}
	

	/**
	 * Update the dialog to display to the selected extension
	 */
	protected void updateSection() {
		
		// remove old content and remove the listeners
		if (_options != null && !_options.isDisposed()) {
			// The listener is removed before dispose so the old options UI cannot call
			// updateEnablement on disposed widgets.
			_options.removeListener(_changeListener);
			_options.dispose();
			_options = null;
		}
		
		// locate the new server type
		String selectedServerType = _serverType.getItem( _serverType.getSelectionIndex() );

		// If no registered type matches the selection, _options stays null and createControl
		// throws.
		for(int counter=0; counter<this.serverTypes.size(); counter++) {
			if ( serverTypes.get(counter).getTypeName().equalsIgnoreCase(selectedServerType) )
				_options = serverTypes.get(counter).getOptionsUI();
			
		}
		
		// add the new content and add listeners
		Control optionsControl = _options.createControl(_main);
		
		// Keeps the options control under the last separator, however many times the section is
		// rebuilt.
		optionsControl.moveBelow(_separator);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		optionsControl.setLayoutData(data);
		
		// The shell is packed so the dialog can grow or shrink to the size of the new options
		// panel.
		optionsControl.getShell().pack();
		_main.layout();
		
		// The listener is attached last so events fired while the controls are being built do not
		// reach updateEnablement.
		_options.addListener(_changeListener);
	}
}
