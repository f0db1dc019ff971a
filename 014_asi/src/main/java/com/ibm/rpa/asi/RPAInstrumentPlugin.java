/*
 * Sets up the plugin's shared path settings, its logging and a small in-memory keyword store. The
 * constructor records the singleton and fills the public static path fields from the install
 * location, the working directory and two system properties, then turns backslashes into forward
 * slashes. Code elsewhere reads these statics, so they hold useful values only after the
 * constructor has run. An exception during path setup is printed, and the fields not yet assigned
 * keep their earlier values. The persistent text list keeps strings of the form keyword=value,
 * which are replaced and read by keyword prefix.
 */
package com.ibm.rpa.asi;

import com.ibm.rpa.asi.util.FileSystem;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class RPAInstrumentPlugin extends Plugin
{
	public static String				RPA_HOME_DIRECTORY			= "";
	public static String				RPA_APP_BACKUP_DIRECTORY	= "";
	public static String				REMOTE_HOSTS_FILE			= "";
	public static String				RCP_HOME					= "";
	public static String				WORKSPACE_LOCATION			= "";
	/**
	 * Entries are "keyword=value" strings, looked up by checking whether an entry starts with the
	 * keyword.
	 */
	private ArrayList<String>			persistentText				= new ArrayList<String>();
	public static String				tivoliBinDirectory;
	private static final String			PLUGIN_ID					= "com.ibm.rpa.asi";

	private static RPAInstrumentPlugin	plugin;
	public static final int				INTERNAL_ERROR				= 120;

	public static RPAInstrumentPlugin getDefault() {
		return plugin;
	}

	public static String getUniqueIdentifier() {
		return (PLUGIN_ID);
	}

	/**
	 * Needs the constructor to have run first, because getDefault returns the instance assigned
	 * there.
	 */
	public static void log(String msg, Throwable e) {
		IStatus status = new Status(Status.ERROR, getUniqueIdentifier(), INTERNAL_ERROR, msg, e);
		getDefault().getLog().log(status);
	}

	public RPAInstrumentPlugin() {
		super();
		// Assigned before path setup so getDefault still works if the path code below throws.
		plugin = this;
		try {

			URL rcpRoot = Platform.getInstallLocation().getURL();
			// The three-argument URI constructor quotes characters that are illegal in a path,
			// such as spaces, and sets no fragment.
			URI instrHome = new URI(rcpRoot.getProtocol(), rcpRoot.getPath()
				+ "DCI/rpa_prod/tivoli_comp/app/instrument/6.103.0000/bin",
				null);

			// By default the home is three directory levels above the process working directory;
			// the property below replaces it and adds a trailing separator.
			RPA_HOME_DIRECTORY = new File("../../..").getCanonicalPath();
			RCP_HOME = rcpRoot.getPath();
			String instrHomeDir;
			instrHomeDir = System.getProperty("com.ibm.rpa.asi.home");
			if (instrHomeDir != null && instrHomeDir.trim().length() > 0)
				RPA_HOME_DIRECTORY = (new File(instrHomeDir)).getCanonicalPath() + File.separator;
			REMOTE_HOSTS_FILE = RPA_HOME_DIRECTORY + "/config/hosts";
			RPA_APP_BACKUP_DIRECTORY = new File(RPA_HOME_DIRECTORY, "backup").getPath();

			// The regex "\\\\" matches one backslash, so "C:\rpa\backup" becomes "C:/rpa/backup".
			RPA_HOME_DIRECTORY = RPA_HOME_DIRECTORY.replaceAll("\\\\", "/");
			RCP_HOME = RCP_HOME.replaceAll("\\\\", "/");
			REMOTE_HOSTS_FILE = REMOTE_HOSTS_FILE.replaceAll("\\\\", "/");
			RPA_APP_BACKUP_DIRECTORY = RPA_APP_BACKUP_DIRECTORY.replaceAll("\\\\", "/");

			String workspace = Platform.getInstanceLocation().getURL().getFile();
			WORKSPACE_LOCATION = workspace;

			// File(URI) throws IllegalArgumentException unless the URI is an absolute file URI;
			// the catch below handles that, and the property override that follows is then
			// skipped.
			tivoliBinDirectory = (new File(instrHome)).getCanonicalPath() + File.separator;

			String tivoliBinSystemProperty = System.getProperty("com.ibm.rpa.install.home");
			if (tivoliBinSystemProperty != null && tivoliBinSystemProperty.trim().length() > 0)
				tivoliBinDirectory = (new File(tivoliBinSystemProperty)).getCanonicalPath()
					+ File.separator;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * @see Plugin#stop(BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Gets the plugin installed root directory path.
	 * 
	 */

	public static String getPluginRootPath() {
		try {
			// getEntry("") is the bundle root, and toFileURL turns it into a local file URL; an
			// IOException is printed and null is returned.
			return FileSystem.escapeWindowsString(FileLocator.toFileURL(plugin.getBundle().getEntry("")).getPath(), false);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void addPersistentText(String newText)
	{
		if (newText != null)
		{
			// The text before the first "=" is the keyword; text with no "=" makes substring throw
			// StringIndexOutOfBoundsException.
			String keyword = newText.substring(0, newText.indexOf("="));
			// Removes stored entries that begin with the same keyword so that the new text takes
			// their place.
			for (int counter=0; counter<persistentText.size(); counter++)
			{
				if (persistentText.get(counter).startsWith(keyword))
					persistentText.remove(counter);
			}

			persistentText.add(newText);
			return;
		}
	}

	public String getPersistentText(String keyword)
	{
		String returnValue = "";
		// A null or empty keyword returns "" without searching.
		if (keyword != null && !keyword.isEmpty())
		{
			for (int counter=0; counter<persistentText.size(); counter++)
			{
				if (persistentText.get(counter).startsWith(keyword))
				{
					returnValue = persistentText.get(counter);
					// Returns the text after the first "=" of the first matching entry, so
					// "port=9080" gives "9080".
					returnValue = returnValue.substring(returnValue.indexOf("=") + 1);
					return returnValue;
				}
			}
		}
		return returnValue;

	}
}
