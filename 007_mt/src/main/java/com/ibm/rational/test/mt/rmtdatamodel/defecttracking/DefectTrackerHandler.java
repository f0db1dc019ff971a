/*
 * Handles two commands with one shared tracker: the first contribution to the defectTrackers
 * extension point, looked up at most once per class loader and kept in static fields. The submit
 * command calls createDefect with an empty map and shows the result if it is not null. Any other
 * command id calls selectDefects and shows each defect returned. isEnabled is false until a
 * tracker exists and reports isCQInstalled.
 */
package com.ibm.rational.test.mt.rmtdatamodel.defecttracking;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The Manual Test menu's Submit Defect… and Find Defects… on the defect tracker registered on the extension
 * point defectTrackers (the first one, created once); disabled when none is registered or installed.
 */
public class
DefectTrackerHandler extends AbstractHandler
{
	public static final String EXTENSION_POINT = "com.ibm.rational.test.mt.defectTrackers"; //$NON-NLS-1$

	private static final String SUBMIT = "com.ibm.rational.test.mt.submitDefect"; //$NON-NLS-1$

	private static IDefectTrackerIntegration tracker;

	/**
	 * Set before the lookup runs, so an empty registry or a failed creation is not retried and
	 * tracker stays null.
	 */
	private static boolean created;

	/**
	 * Synchronized so that concurrent first calls create at most one extension instance.
	 */
	private static synchronized IDefectTrackerIntegration tracker()
	{
		if (!created)
		{
			created = true;
			IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT);
			try
			{
				// When several trackers are registered, the first one wins and the rest are
				// ignored.
				if (elements.length > 0)
					tracker = (IDefectTrackerIntegration) elements[0].createExecutableExtension("class"); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				ILog.of(DefectTrackerHandler.class).log(e.getStatus());
			}
		}
		return tracker;
	}

	public boolean isEnabled()
	{
		// tracker() runs first, so the static field read next has already been initialised.
		return tracker() != null && tracker.isCQInstalled();
	}

	public Object execute(ExecutionEvent event)
	{
		Shell shell = HandlerUtil.getActiveShell(event);
		IDefectTrackerIntegration tracker = tracker();
		// Every command id other than SUBMIT takes the find path below.
		if (event.getCommand().getId().equals(SUBMIT))
		{
			IDefect defect = tracker.createDefect(shell, new HashMap());
			if (defect != null)
				tracker.showDefect(shell, defect);
			return null;
		}
		ArrayList defects = tracker.selectDefects(shell);
		// A null list shows nothing.
		if (defects != null)
			for (Object defect : defects)
				tracker.showDefect(shell, (IDefect) defect);
		return null;
	}
}
