/*
 * Stand-in for the defect-tracking client and server: the provider's preference page; it shows the store folder and its
 * databases, read-only.
 */
package com.ibm.rational.dct.ui.prefs;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.io.File;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PTGlobalPrefsPage extends PreferencePage {
	public PTGlobalPrefsPage() {
		noDefaultAndApplyButton();
	}

	protected Control createContents(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		File store = ProviderLocation.store();
		new Label(area, SWT.NONE).setText("Store folder:");
		new Text(area, SWT.READ_ONLY).setText(store == null ? "(defecttracker.store is not set)" : store.getPath());
		new Label(area, SWT.NONE).setText("Databases:");
		new Text(area, SWT.READ_ONLY).setText(String.join(", ", ProviderLocation.databases()));
		return area;
	}
}
