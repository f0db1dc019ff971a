/*
 * Stand-in for the defect-tracking client and server: the record dialog, showing a record's type, id and fields.
 */
package com.ibm.rational.clearquest.ui.details.dialogs;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class DialogManager {
	/** Shows the record; the last argument is not used. */
	public static void openActionableDialog(Shell shell, CQArtifact artifact, Object unused) {
		StringBuilder fields = new StringBuilder();
		for (String name : artifact.getAttributeNames())
			fields.append(name).append(": ").append(artifact.getAttributeAsString(name)).append('\n');
		String title = artifact.getArtifactType().getTypeName() + " " + artifact.getAttributeAsString("id");
		MessageDialog.open(MessageDialog.INFORMATION, shell, title, fields.toString(), SWT.NONE);
	}
}
