/*
 * Shows a question dialog, with OK and Cancel buttons, that names the server about to be removed.
 */
package com.ibm.rpa.asi.ui.dialogs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks to confirm the removal of a server; open() returns 0 on OK.
 */
public class UninstrumentDialog extends MessageDialog
{
	/**
	 * The server name fills the placeholder in "dialog.remove.message". The last argument makes
	 * button 0, OK, the default, so pressing Enter confirms. server must not be null, because its
	 * name is read here.
	 */
	public UninstrumentDialog(Shell shell, ApplicationServerElement server)
	{
		super(shell, new RPAInstrumentMessages().getString("dialog.remove.title"), null, //$NON-NLS-1$
			new RPAInstrumentMessages().getFormattedString("dialog.remove.message", server.getServerName()), //$NON-NLS-1$
			QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
	}
}
