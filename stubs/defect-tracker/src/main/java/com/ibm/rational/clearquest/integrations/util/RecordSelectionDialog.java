/*
 * Stand-in for the defect-tracking client and server: the dialog that submits a new Defect record, a field for each
 * prefilled value, into the database of the current login (asked for when there is none yet).
 */
package com.ibm.rational.clearquest.integrations.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.ui.util.LoginHandler;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RecordSelectionDialog extends Dialog {
	private final Map<String, String> fields = new TreeMap<>();
	private final Map<String, Text> texts = new TreeMap<>();
	private ProviderLocation location;
	private ActionResult result;

	/** The last two arguments are not used. */
	public RecordSelectionDialog(Shell parent, HashMap prefill, Object unused1, Object unused2) {
		super(parent);
		if (prefill != null)
			prefill.forEach((name, value) -> fields.put(String.valueOf(name), String.valueOf(value)));
	}

	/** On OK the new record is saved; Cancel saves nothing. */
	public int open() {
		location = LoginHandler.current(getParentShell());
		if (location == null)
			return CANCEL;
		int code = super.open();
		if (code == OK)
			result = new ActionResult(List.of(((CQArtifactType) location.getArtifactType("Defect")).create(fields)));
		return code;
	}

	/** A list holding the new record, or null when none was saved. */
	public ActionResult getActionResult() {
		return result;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("New Defect - " + location.getProviderServer());
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));
		fields.forEach((name, value) -> {
			new Label(area, SWT.NONE).setText(name + ":");
			Text text = new Text(area, SWT.BORDER);
			text.setText(value);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			texts.put(name, text);
		});
		return area;
	}

	protected void okPressed() {
		texts.forEach((name, text) -> fields.put(name, text.getText()));
		super.okPressed();
	}
}
