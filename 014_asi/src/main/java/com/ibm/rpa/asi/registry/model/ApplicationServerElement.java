package com.ibm.rpa.asi.registry.model;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.RPAInstrumentPlugin;
import com.ibm.rpa.asi.cmdline.Instrument;
import com.ibm.rpa.asi.cmdline.InstrumentManager;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.ui.elements.AbstractOptionsUI;
import com.ibm.rpa.asi.util.Platform;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A type of application server, contributed to the extension point
 * com.ibm.rpa.asi.applicationserverelements. One instance stands for one server of that type.
 * String results are null on success, or the message to show.
 */
public abstract class ApplicationServerElement
{
	/** The instrument tool's script, in RPAInstrumentPlugin.tivoliBinDirectory. */
	public static final String INSTRUMENT_SCRIPT = Platform.isWindows() ? "instrument.bat" : "instrument.sh"; //$NON-NLS-1$ //$NON-NLS-2$

	/** The tool's success marker (AbstractJob.INSTR_SUCCESS). */
	private static final String INSTR_SUCCESS = "IWAY0079I"; //$NON-NLS-1$

	private String _serverName;
	private String _path;
	private String _password;
	private String _typeName;
	private TreeHostElement _parentHost;

	public abstract String verify(String op, String path);

	public abstract boolean shouldBackup();

	/**
	 * Backs up the configuration under backupPath; null means failure.
	 */
	public abstract String[] backupConfiguration(String backupPath);

	/**
	 * This is an overload, not Object.equals. It is chosen only when the argument's static type is
	 * ApplicationServerElement, so collections calling equals(Object) never reach it.
	 */
	public abstract boolean equals(ApplicationServerElement elem);

	/**
	 * When this returns true, readRegistry keeps this very instance, so it must be filled in from
	 * item.
	 */
	public abstract boolean processRegistryNode(Node item);

	public abstract void produceXmlElement(Document doc, Element parentItem);

	public abstract String validateCommandLineArguments(Map opts);

	public abstract String generateInstallScriptParameters();

	public abstract boolean shouldChangeServerStatus();

	public abstract boolean serverStartedWhileInstrumenting();

	public abstract String[] generateApplicationInstrumentationCommands(String remoteBackupPath, TableApplicationEntry jeElem);

	public abstract String backupApplication(String jeType, TableApplicationEntry jeElem);

	public abstract boolean canControlApplications();

	public abstract boolean manageApplicationPolicies(int action, String element);

	public abstract String instrument();

	public abstract String uninstrument();

	public abstract String startServer();

	public abstract String stopServer();

	/**
	 * Returns a new options panel for this type.
	 */
	public abstract AbstractOptionsUI getOptionsUI();

	/**
	 * The name given with -type on the command line.
	 */
	public abstract String getServerShortName();

	/**
	 * Prints this type's option lines that shownSoFar lacks and returns what it printed.
	 */
	public abstract String showUsage(String shownSoFar);

	/**
	 * With print set, prints one line per application and returns a list whose element 0 is an
	 * error or null; otherwise returns the TableApplicationEntry items.
	 */
	public abstract ArrayList<Object> getApplicationList(boolean refresh, boolean print);

	/**
	 * Returns null, "IWAY0304E" when a password is wanted, or an error.
	 */
	public abstract String performApplicationCommand(TableApplicationEntry entry, String action);

	public String getServerName()
	{
		return _serverName;
	}

	public void setServerName(String serverName)
	{
		_serverName = serverName;
	}

	public String getPath()
	{
		return _path;
	}

	public void setPath(String path)
	{
		_path = path;
	}

	public String getPassword()
	{
		return _password;
	}

	public void setPassword(String password)
	{
		_password = password;
	}

	public TreeHostElement getParentHost()
	{
		return _parentHost;
	}

	public void setParentHost(TreeHostElement parentHost)
	{
		_parentHost = parentHost;
	}

	public String getTypeName()
	{
		// Falls back to the dialog.serverType text in the concrete type's bundle.
		return _typeName != null ? _typeName : getInstrumentMessagesString("dialog.serverType"); //$NON-NLS-1$
	}

	public void setTypeName(String typeName)
	{
		_typeName = typeName;
	}

	/**
	 * Looks the key up in messages.properties of the concrete type's own package.
	 */
	public String getInstrumentMessagesString(String key)
	{
		try
		{
			// The concrete class's package and loader are used, so each contributed type finds its
			// own messages file.
			return ResourceBundle.getBundle(getClass().getPackageName() + ".messages", Locale.getDefault(), getClass().getClassLoader()).getString(key); //$NON-NLS-1$
		}
		catch (MissingResourceException e)
		{
			return '!' + key + '!';
		}
	}

	/**
	 * Verifies, stops the server if needed, backs up, runs the instrument tool, instruments,
	 * records the server and starts it again if needed. The first failure returns its message.
	 */
	public String performInstrumentation()
	{
		String result = verify(Instrument.OPTION_INSTALL, getPath());
		// Each step runs only while result is still null, so the first failure skips everything
		// after it.
		if (result == null && shouldChangeServerStatus())
			result = stopServer();
		// Only null from backupConfiguration counts as failure; any array, even an empty one, is
		// success.
		if (result == null && shouldBackup() && backupConfiguration(RPAInstrumentPlugin.RPA_APP_BACKUP_DIRECTORY) == null)
			result = new RPAInstrumentMessages().getString("validate.error.internal"); //$NON-NLS-1$
		if (result == null)
			result = runTool(Instrument.OPTION_INSTALL);
		if (result == null)
			result = instrument();
		// On failure the server is neither recorded nor started again, so a server stopped above
		// stays stopped.
		if (result != null)
			return result;
		// The server is recorded before the restart, so a failed start still leaves it recorded.
		InstrumentManager.getInstance().addServer(this);
		return startAfterwards();
	}

	/**
	 * The reverse of performInstrumentation. With force, failures of verify, uninstrument and the
	 * tool are passed over and the record is removed anyway.
	 */
	public String performUninstrumentation(boolean force)
	{
		String result = verify(Instrument.OPTION_UNINSTALL, getPath());
		// With force, a failed verify does not stop the removal.
		if (result != null && !force)
			return result;
		// A failed stop returns its message even with force.
		if (shouldChangeServerStatus() && (result = stopServer()) != null)
			return result;
		result = uninstrument();
		// Without force, the tool runs only after uninstrument succeeds. With force it always
		// runs, and its result replaces that of uninstrument.
		if (result == null || force)
			result = runTool(Instrument.OPTION_UNINSTALL);
		// With force, the result is ignored and the record is removed anyway.
		if (result != null && !force)
			return result;
		InstrumentManager.getInstance().removeServer(this);
		return startAfterwards();
	}

	private String runTool(String option)
	{
		StringBuffer out = new StringBuffer();
		// The command is the script, then the option, then this type's parameters, separated by
		// spaces.
		Platform.launchScript(RPAInstrumentPlugin.tivoliBinDirectory + INSTRUMENT_SCRIPT + " " + option + " " + generateInstallScriptParameters(), out); //$NON-NLS-1$ //$NON-NLS-2$
		// Success means only that the marker appears in the output. Otherwise the whole output is
		// the error, even when it is empty.
		return out.indexOf(INSTR_SUCCESS) < 0 ? out.toString() : null;
	}

	private String startAfterwards()
	{
		// Starts the server again only for types that stop it, and only if it did not already come
		// back up while instrumenting.
		if (shouldChangeServerStatus() && !serverStartedWhileInstrumenting())
			return startServer();
		return null;
	}
}
