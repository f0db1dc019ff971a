/*
 * Stand-in for the defect-tracking client and server: the dialog that finds records of the current login's database
 * (asked for when there is none yet): a filter text and a list to pick one or more records from.
 */
package com.ibm.rational.clearquest.integrations.wizards;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.ui.util.LoginHandler;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class FindExistingRecordWizardDialog extends Dialog {
	private ProviderLocation location;
	private List<CQArtifact> shown = new ArrayList<>();
	private final EList<CQArtifact> selected = new BasicEList<>();
	private Text filter;
	private org.eclipse.swt.widgets.List list;

	public FindExistingRecordWizardDialog(Shell parent) {
		super(parent);
	}

	public int open() {
		location = LoginHandler.current(getParentShell());
		return location == null ? CANCEL : super.open();
	}

	/** The records picked, after OK. */
	public EList getSelectedArtifacts() {
		return selected;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Find Records - " + location.getProviderServer());
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		filter = new Text(area, SWT.BORDER | SWT.SEARCH);
		filter.setMessage("filter");
		filter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		list = new org.eclipse.swt.widgets.List(area, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		filter.addModifyListener(e -> show());
		show();
		return area;
	}

	private void show() {
		String part = filter.getText().toLowerCase(Locale.ROOT);
		shown = new ArrayList<>();
		list.removeAll();
		for (CQArtifact artifact : location.getArtifacts()) {
			StringBuilder line = new StringBuilder(artifact.getAttributeAsString("id"));
			for (String name : artifact.getAttributeNames())
				if (!name.equals("id") && !name.equals("dbid"))
					line.append("  ").append(artifact.getAttributeAsString(name));
			if (line.toString().toLowerCase(Locale.ROOT).contains(part)) {
				shown.add(artifact);
				list.add(line.toString());
			}
		}
	}

	protected void okPressed() {
		for (int index : list.getSelectionIndices())
			selected.add(shown.get(index));
		super.okPressed();
	}
}
