package com.ibm.rpa.asi.ui.dialogs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.RPAInstrumentPluginImages;
import com.ibm.rpa.asi.ui.elements.AbstractOptionsUI;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class extends the base options dialog, but allows for the entry
 * of additional options to support remote connectivity
 * 
 */
public class InstrumentRemoteDialog extends InstrumentDialog {

	private Label _hostLabel;
	private Text _hostText;

	private Group _authenticationGroup;
	private Label _hostUserLabel;
	private Text _hostUserText;

	private Label _sshPasswordLabel;
	private Text _sshPasswordText;

	private Text _rsaKeyText;
	private Text _knownHostsFileText;
	private Text _passphraseText;
	private Text _sshServerPortText;
	private Button _trustUnverifiedHostsButton;
	
	private String _hostname;
	private String _hostUserId;
	private String _hostPassword;
	private String _sshServerPort;
	private String _keyFile;
	private String _knownHostsFile;
	private String _passphrase;
	private boolean _trustUnverifiedHosts = false;
	
	/**
	 * This is the character code of the Delete key; the port verifier lets it through together
	 * with backspace.
	 */
	private static final int DELETE_BUTTON_CODE = 127;
	
	/**
	 * Constructor
	 * 
	 * @param shell the parent shell
	 */
	public InstrumentRemoteDialog(Shell shell) {
		super(shell);
	
		// update titles
		setTitle(new RPAInstrumentMessages().getString("dialog.title.add.title"));
		setMessage(new RPAInstrumentMessages().getString("dialog.title.add.remote.message"));
		getShell().setText(new RPAInstrumentMessages().getString("dialog.title.add.remote"));
		setTitleImage(RPAInstrumentPluginImages.getImage(RPAInstrumentPluginImages.IMG_WIZBAN_SERVER));
		setBlockOnOpen(true);
	}
	
	/**
	 * Create connection controls
	 * 
	 * @param parent the parent folder
	 */
	private void createConnectionControls(TabFolder parent) {
		
		TabItem tab = new TabItem(parent, SWT.NONE);
		tab.setText(new RPAInstrumentMessages().getString("dialog.connection.name"));

		// tab.getParent() is the folder itself, so the composite is a child of the TabFolder, as
		// setControl requires.
		Composite composite = new Composite(tab.getParent(), SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		tab.setControl(composite);
		
		_authenticationGroup = new Group(composite, SWT.NULL);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		_authenticationGroup.setLayoutData(data);
		_authenticationGroup.setLayout(new GridLayout(3, false));
		_authenticationGroup.setText(new RPAInstrumentMessages().getString("dialog.connection.auth"));
		
		
		// create controls
        createHostnameControls(_authenticationGroup);
		createHostUserIdControls(_authenticationGroup);
		createSshPasswordControls( _authenticationGroup );
		
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.rpa.asi.add_remote_server_configure_connection");
		
		// ok
		updateEnablement();
	}
	
	/**
	 * Create the control that captures the password for connecting to the remote host.
	 */
	private void createSshPasswordControls(Composite parent)
	{
		// password
		_sshPasswordLabel = new Label(parent, SWT.NONE );
		_sshPasswordLabel.setText(new RPAInstrumentMessages().getString("authentication.password")+":");
		
		// text password
		_sshPasswordText = new Text(parent, SWT.PASSWORD | SWT.BORDER);

		GridData data = new GridData( GridData.FILL_HORIZONTAL );
		data.horizontalSpan = 2;
		_sshPasswordText.setLayoutData( data );
		
		// Add a listener to the password field.
		ModifyListener listener = new ModifyListener()
		{
			public void modifyText( ModifyEvent e )
			{
				// The raw text is kept, untrimmed; the enablement check trims it only for the
				// emptiness test.
				_hostPassword = _sshPasswordText.getText();
				updateEnablement();
			}
		};
		_sshPasswordText.addModifyListener( listener );
	}


	protected void updateEnablement() {

		if (_options != null) {

			_options.updatePersistentText();
			
			// On the remote dialog the options' browse button is always off.
			if (_options.getBrowseButton() != null && !_options.getBrowseButton().isDisposed())
				_options.getBrowseButton().setEnabled(false);

			// Every test reads a widget directly, so all of these fields must be created before
			// _options becomes non-null.
			boolean isComplete = _options.isComplete()
					&& !_hostText.getText().trim().equals("")
					&& (!_sshPasswordText.getText().trim().equals("") || isFileReadable(_rsaKeyText))
					&& !_hostUserText.getText().trim().equals("")
					&& isValidPort(_sshServerPortText)
					&& (_trustUnverifiedHostsButton.getSelection() || isFileReadable(_knownHostsFileText))
				;
			
			getButton(ID_BUTTON_OK).setEnabled( isComplete );

			String error = _options.isValid();
			// These two validation messages, and the empty-field mark, are ignored here; OK
			// enablement depends only on isComplete above.
			if (error != null
					&& (error
							.equals(new RPAInstrumentMessages().getString("dialog.error.0")) || error
							.equals(new RPAInstrumentMessages().getString("dialog.error.1"))
							|| error.equals(AbstractOptionsUI.EMPTYFIELD))) {
				error = null;
			}
			
			// A blank error text is treated the same as no error.
			if( error != null && error.trim().length() > 0 )
			{
				setErrorMessage(error);
			}
			else
			{
				setErrorMessage( null );
			}
		}
	}

	public static boolean isFileReadable(Text field) {
		String filename = field.getText().trim();
		// An empty or blank path counts as not readable, so a blank field never passes.
		if (filename.length() <= 0) {
			return false;
		}

		File key = new File(filename);
		// A directory, a missing file, or a file without read permission all fail.
		if( key.isFile() && key.canRead() ) {
			return true;
		}

		return false;
	}

	public static boolean isValidPort(Text field) {
		try {
			int port = Integer.parseInt(field.getText().trim());
			// Accepts 1 to 65535; 0 is rejected, as is text that will not parse, such as "" or a
			// number too large for an int.
			if (0 < port && port <= 65535) {
				return true;
			}
		} catch (NumberFormatException e) {
			// not a number
		}
		return false;
	}

	/**
	 * @return The remote host name.
	 */
	public String getSshHostname()
	{
		return _hostname;
	}

	/**
	 * @return The user name for the remote host.
	 */
	public String getSshLogin()
	{
		return _hostUserId;
	}

	/**
	 * @return The password for the remote host.
	 */
	public String getSshPassword()
	{
		// Returns an empty string instead of null when the password field was never edited.
		return (_hostPassword == null) ? "" : _hostPassword;
	}

	/**
	 * @return the ssh server port
	 */
	public int getSshServerPort()
	{
		// Unset or empty means 22. The text field shows "22" from the start, but that setText runs
		// before the modify listener is added, so _sshServerPort stays null until the user edits
		// it. Large digit strings that are not valid ports are not checked here and can throw.
		return (_sshServerPort == null || _sshServerPort.length() == 0) ? 22 : Integer.parseInt(_sshServerPort);
	}

	/**
	 * @return the trust unverified hosts preference
	 */
	public boolean getTrustUnverifiedHosts()
	{
		return _trustUnverifiedHosts;
	}

	/**
	 * @return the known hosts file
	 */
	public String getKnownHostsFile()
	{
		return _knownHostsFile;
	}

	/**
	 * @return the private key file
	 */
	public String getPrivateKeyFile()
	{
		return _keyFile;
	}

	/**
	 * @return The private key passphrase
	 */
	public String getPassphrase()
	{
		return (_passphrase == null) ? "" : _passphrase;
	}

	/**
	 * Create the control that captures the name of the remote host
	 * 
	 * @param parent the parent object
	 */
	private void createHostnameControls(Composite parent) {
		_hostLabel = new Label(parent, SWT.NONE);
		_hostLabel.setLayoutData(new GridData());
		_hostLabel.setText(new RPAInstrumentMessages().getString("dialog.dci.host") + ":");

		_hostText = new Text(parent, SWT.BORDER);

		// create a data controller
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		_hostText.setLayoutData(data);
		
        ModifyListener hostListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_hostname = _hostText.getText();
				updateEnablement();
			}
		};
		_hostText.addModifyListener(hostListener);
	}
	/**
	 * Create the control that capture the users "user name" for connecting to the remote host
	 * 
	 * @param parent the parent object
	 */
	private void createHostUserIdControls(Composite parent) {
		_hostUserLabel = new Label(parent, SWT.NONE);
		_hostUserLabel.setLayoutData(new GridData());
		_hostUserLabel.setText(new RPAInstrumentMessages().getString("authentication.user")+":");

		
		_hostUserText = new Text(parent, SWT.BORDER);

		// create a data controller
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		_hostUserText.setLayoutData(data);
		ModifyListener hostUserIdListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_hostUserId = _hostUserText.getText();
				updateEnablement();
			}
		};
		_hostUserText.addModifyListener(hostUserIdListener);
	}
	

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = new Composite( parent, SWT.NONE );
		GridLayout layout = new GridLayout();
		dialogArea.setLayout( layout );
		dialogArea.setLayoutData( new GridData( GridData.FILL_BOTH ) );
		dialogArea.setFont( parent.getFont() );
		
		TabFolder folder = new TabFolder(dialogArea, SWT.MULTI);
		GridData folderData = new GridData(GridData.FILL_BOTH);
		// The width hint keeps the tab folder from collapsing to its smallest size when the shell
		// is packed.
		folderData.widthHint = 400;
		folder.setLayoutData(folderData);		
		
		TabItem tab = new TabItem( folder, SWT.NONE );
		tab.setText(new RPAInstrumentMessages().getString("dialog.appserver.name"));

		Composite contents = new Composite(tab.getParent(), SWT.NONE);
		tab.setControl( contents );
		contents.setLayout( new GridLayout() );
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		contents.setLayoutData(data);
		
		// create the inherited controls
		super.createDialogArea( contents );
		
		// create the new controls
		createConnectionControls( folder );		
		createAdvancedControls( folder );

		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogArea, "com.ibm.rpa.asi.add_remote_server");
		
		// Returns parent, not dialogArea; the layout data for dialogArea was set above.
		return parent;
	}


	/**
	 * Create the advanced controls.
	 * @param parent the parent object
	 */
	private void createAdvancedControls(TabFolder parent) {
		TabItem tab = new TabItem(parent, SWT.NONE);
		tab.setText(new RPAInstrumentMessages().getString("dialog.advanced.name"));

		Composite contents = new Composite(tab.getParent(), SWT.NONE);
		tab.setControl( contents );
		contents.setLayout( new GridLayout() );
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		contents.setLayoutData(data);
		
		// The second layout data replaces the first, so the 300 width hint is the one that
		// applies.
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
		contents.setLayoutData(data);

		// ssh group
		createRsaAuthenticationGroup(contents);

		// ssh options
		createOptionsGroup(contents);


		PlatformUI.getWorkbench().getHelpSystem().setHelp(contents, "com.ibm.rpa.asi.add_remote_server_configure_advanced");
	}


	/**
	 * @param contents the parent
	 */
	private void createRsaAuthenticationGroup(Composite contents)
	{
		// ssh group
		Group group = new Group(contents, SWT.NONE);
		group.setText(new RPAInstrumentMessages().getString("dialog.advanced.rsa"));
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createSshKeyControls( group );
		createSshPassphraseControls( group );
	}


	/**
	 * @param contents the parent
	 */
	private void createOptionsGroup(Composite contents)
	{
		// ssh group
		Group group = new Group(contents, SWT.NONE);
		group.setText(new RPAInstrumentMessages().getString("dialog.advanced.options"));
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createSshServerPortControls( group );
		createKnownHostsControls(group);
	}


	/**
	 * Container for { trust unverified hosts  and known hosts file } controls.
	 * 
	 * @param group
	 */
	private void createKnownHostsControls(Group group)
	{
		// input field
		Label label = new Label(group, SWT.NONE );
		label.setText(new RPAInstrumentMessages().getString("dialog.ssh.known.hosts")+":");
		_knownHostsFileText = new Text(group, SWT.BORDER);
		_knownHostsFileText.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
		
		// respond to changes in the known hosts file
		ModifyListener modifier = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_knownHostsFile = _knownHostsFileText.getText();
				updateEnablement();
			}
		};
		_knownHostsFileText.addModifyListener(modifier);
		
		// browse
		final Button browseButton = new Button( group, SWT.PUSH );
		browseButton.setText(new RPAInstrumentMessages().getString("dialog.button.browse"));
		browseButton.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e)
			{
				// A cancelled file dialog returns null and leaves the field as it is.
				FileDialog dialog = new FileDialog( group.getShell() );
				String result = dialog.open();
				if( null != result )
					_knownHostsFileText.setText( result );
			}
		});


		_trustUnverifiedHostsButton = new Button( group, SWT.CHECK );
		GridData data = new GridData();
		data.horizontalSpan = 3;
		_trustUnverifiedHostsButton.setLayoutData( data );
		// Unchecked by default, so a known-hosts file must be given unless the user opts in.
		_trustUnverifiedHostsButton.setSelection( false );
		_trustUnverifiedHostsButton.setText(new RPAInstrumentMessages().getString("dialog.ssh.trust.keys"));
		
		SelectionAdapter selector = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_trustUnverifiedHosts = _trustUnverifiedHostsButton.getSelection();
				updateEnablement();
			}
		};
		_trustUnverifiedHostsButton.addSelectionListener(selector);
	}


	/**
	 * Container for { SSH Server Port } controls.
	 * 
	 * @param group
	 */
	private void createSshServerPortControls(Group group)
	{
		// input field
		Label label = new Label(group, SWT.NONE );
		label.setText(new RPAInstrumentMessages().getString("dialog.ssh.port")+":");

		_sshServerPortText = new Text(group, SWT.BORDER);
		GridData data = new GridData( SWT.FILL, SWT.NONE, true, false );
		data.horizontalSpan = 2;
		_sshServerPortText.setLayoutData( data );
		
		_sshServerPortText.setText("22");
		
		// respond to changes in the port
		ModifyListener modifier = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_sshServerPort = _sshServerPortText.getText();
				updateEnablement();
			}
		};
		_sshServerPortText.addModifyListener(modifier);
		

		// only digits, backspace and delete are accepted
		VerifyListener verifier = new VerifyListener()
		{
			public void verifyText( VerifyEvent e )
			{
				// Only typed characters are checked; a paste has character 0 and is rejected
				// unless it is empty.
				e.doit = true;
				if( Character.isDigit(e.character) ||
						SWT.BS == e.character ||
						DELETE_BUTTON_CODE == e.character)
				{
					return;
				}
		
				e.doit = false;
			}
		};
		_sshServerPortText.addVerifyListener(verifier);
	}


	/**
	 * Container for { private key file and browse } controls.
	 * 
	 * @param parent
	 */
	private void createSshKeyControls(Composite parent)
	{
		Label label = new Label(parent, SWT.NONE);
		label.setText(new RPAInstrumentMessages().getString("dialog.ssh.private.key")+":");
		_rsaKeyText = new Text(parent, SWT.BORDER);
		_rsaKeyText.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
		
		// respond to changes in the key file
		ModifyListener modifier = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_keyFile = _rsaKeyText.getText();
				updateEnablement();
			}
		};
		_rsaKeyText.addModifyListener(modifier);
		
		// browse
		final Button browseButton = new Button( parent, SWT.PUSH );
		browseButton.setText(new RPAInstrumentMessages().getString("dialog.button.browse2"));
		browseButton.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e)
			{
				FileDialog dialog = new FileDialog( parent.getShell() );
				String result = dialog.open();
				if( null != result )
					_rsaKeyText.setText( result );
			}
		});
	}


	/**
	 * Container for { private key passphrase } controls.
	 * 
	 * @param parent
	 */
	private void createSshPassphraseControls(Composite parent)
	{
		Label passphraseLabel = new Label(parent, SWT.NONE );
		passphraseLabel.setText(new RPAInstrumentMessages().getString("dialog.ssh.passphrase")+":");
		_passphraseText = new Text(parent, SWT.PASSWORD | SWT.BORDER);

		GridData data = new GridData( SWT.FILL, SWT.NONE, true, false );
		data.horizontalSpan = 2;
		_passphraseText.setLayoutData( data );

		
		// respond to changes in the passphrase
		ModifyListener modifier = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The passphrase has no part in enablement, so no update is triggered.
				_passphrase = _passphraseText.getText();
			}
		};
		_passphraseText.addModifyListener(modifier);
		
	}


	protected void updateSection() {	
		super.updateSection();
		// This runs after super.updateSection has rebuilt _options, so the new options UI has its
		// browse buttons turned off.
		this._options.disableBrowseButtons();
		_main.layout();
		updateEnablement();
	}
	
}
