package com.ibm.rational.test.mt.rmtdatamodel.util;

import com.ibm.rational.test.mt.rmtdatamodel.Activator;

import org.eclipse.swt.widgets.Display;

/**
 * Message boxes of the manual tester.
 */
public class
MessageDialog
{
	/**
	 * Shows the text in an information box over the workbench window, on the UI thread; a null text
	 * shows an empty message.
	 */
	public static void showInfo(String text)
	{
		// Null becomes an empty message, so the dialog never gets a null text.
		String message = text == null ? "" : text; //$NON-NLS-1$
		// syncExec opens the box on the UI thread and blocks the caller until the box closes, so
		// worker threads may call this too.
		Display.getDefault().syncExec(() -> org.eclipse.jface.dialogs.MessageDialog.openInformation(
				Activator.getShell(), "Manual Test", message)); //$NON-NLS-1$
	}
}
