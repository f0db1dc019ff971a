package com.ibm.rational.test.mt.cqproxy;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class Activator extends AbstractUIPlugin {
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.rational.test.mt.cqproxy"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	/**
	 * Last ClearQuest login name seen; passed to the next login so the user is not asked again.
	 * Overwritten after every successful create, show or select.
	 */
	public static String cqLoginID = ""; //$NON-NLS-1$
	
	/**
	 * The constructor
	 */
	public Activator() {
		plugin = this;
	}
	
 	public static Shell getShell()
	{
		// Prefer the active window, but fall back to the first open window when none is active;
		// returns null only when no workbench window exists at all.
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window == null)
		{
			IWorkbenchWindow[] windows = getWorkbenchWindows();
			if(windows.length == 0)
			{
				return null;
			}
			window = windows[0];
		}
		
		return window.getShell();
	}
	
	public static IWorkbenchWindow getActiveWorkbenchWindow()
	{
		return getDefault().getWorkbench().getActiveWorkbenchWindow();	
	}
	
	public static IWorkbenchWindow[] getWorkbenchWindows()
	{
	 	return getDefault().getWorkbench().getWorkbenchWindows();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null afterwards and the
		// static helpers below would then fail.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

}
