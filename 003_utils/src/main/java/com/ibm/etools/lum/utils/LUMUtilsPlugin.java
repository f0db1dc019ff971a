package com.ibm.etools.lum.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class LUMUtilsPlugin extends AbstractUIPlugin implements IStartup{
	//The shared instance.
	private static LUMUtilsPlugin plugin;
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	/**
	 * The constructor.
	 */
	public LUMUtilsPlugin() {
		super();
		try {
			resourceBundle= ResourceBundle.getBundle("com.ibm.etools.lum.utils.LUMUtilsPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated here; getResourceString then returns keys unchanged.
			resourceBundle = null;
		}
	}
	
	/**
	 * The started activator becomes the shared instance; the instance that the workbench creates
	 * for early start-up does not replace it.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static LUMUtilsPlugin getDefault() {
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
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		// Assumes the plug-in has been started; otherwise getDefault() returns null and this
		// line throws NullPointerException.
		ResourceBundle bundle= LUMUtilsPlugin.getDefault().getResourceBundle();
		try {
			// Falls back to the key itself when the bundle failed to load or lacks the key, so
			// callers never receive null from a missing entry.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public void logMessage(String message){
		// Logged under the plugin's unique identifier with code OK and no exception attached.
		Status status = new Status(
			IStatus.INFO, 
			this.getBundle().getSymbolicName(),
			IStatus.OK, 
			message,
			null);
		getLog().log(status);
	}
	
	public void logWarning(String message){
		Status status = new Status(
		IStatus.WARNING,
			this.getBundle().getSymbolicName(), 
		IStatus.OK, 
		message,
		null);
		getLog().log(status);
	}
		

	public void earlyStartup() {
		// syncExec runs the check on the UI thread, which the dialogs shown by the check require,
		// and blocks this startup thread until it finishes.
		Display.getDefault().syncExec( new Runnable() {
			public void run() {
				LUMCheck.examExtensions();
			}
		});
	}

}
