/*
 * Stand-in for the process-guidance framework: its preference page. No part of the program reads a
 * process setting, so the page only tells what the guidance does.
 */
package com.ibm.process.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class ProcessPreferencePage extends PreferencePage {
	public ProcessPreferencePage() {
		noDefaultAndApplyButton();
	}

	protected Control createContents(Composite parent) {
		Label label = new Label(parent, SWT.WRAP);
		label.setText("Process guidance follows the part and the selection you work in.");
		return label;
	}
}
