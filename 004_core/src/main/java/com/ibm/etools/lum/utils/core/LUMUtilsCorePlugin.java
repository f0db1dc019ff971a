package com.ibm.etools.lum.utils.core;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class LUMUtilsCorePlugin extends Plugin {
	private static LUMUtilsCorePlugin plugin;
	private ResourceBundle resourceBundle;

	/**
	 * The constructor.
	 */
	public LUMUtilsCorePlugin() {
		super();
		// The static instance is set before the bundle loads, so getDefault() returns this object
		// even if the bundle is missing.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.etools.lum.utils.core.LUMUtilsPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated here; callers of getResourceBundle() must handle null.
			resourceBundle = null;
		}
	}

	/**
	 * Returns the shared instance.
	 */
	public static LUMUtilsCorePlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or the key itself if it is not found.
	 */
	public static String getResourceString(String key) {
		// The bundle is null when loading failed in the constructor; the key is returned then.
		// getDefault() is null before the plugin is constructed, which throws NullPointerException.
		ResourceBundle bundle = getDefault().getResourceBundle();
		try {
			return bundle == null ? key : bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Logged with code 0 and no exception, under this plugin's unique identifier.
	 */
	public void logMessage(String message) {
		getLog().log(new Status(IStatus.INFO, getBundle().getSymbolicName(), 0, message, null));
	}

	public void logWarning(String message) {
		getLog().log(new Status(IStatus.WARNING, getBundle().getSymbolicName(), 0, message, null));
	}
}
