package com.ibm.rational.test.mt.rmtdatamodel;

import org.eclipse.core.runtime.ILog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The shared instance of the manual-test data model: its log and the shell that dialogs use.
 */
public class
Activator
{
	/**
	 * Created when the class loads, not tied to a bundle start or stop.
	 */
	private static final Activator plugin = new Activator();

	private Activator()
	{
	}

	public static Activator getDefault()
	{
		return plugin;
	}

	public ILog getLog()
	{
		// The log is looked up on each call.
		return ILog.of(Activator.class);
	}

	/**
	 * The active workbench window's shell, else the first window's shell; null when no workbench or
	 * no window exists.
	 */
	public static Shell getShell()
	{
		// getWorkbench throws when no workbench is running, so that case is checked first.
		if (!PlatformUI.isWorkbenchRunning())
			return null;
		IWorkbench workbench = PlatformUI.getWorkbench();
		// This is null when no window is active, for example when called off the UI thread.
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		if (window == null)
		{
			IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
			if (windows.length == 0)
				return null;
			window = windows[0];
		}
		return window.getShell();
	}
}
