package com.ibm.rational.test.mt.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The manual-test preference page: it holds no setting of its own; the pages of the preference page
 * providers are its children.
 */
public class
MTPreferencePage extends PreferencePage implements IWorkbenchPreferencePage
{
	public static final String ID = "com.ibm.rational.test.mt.preferences.MTPreferencePage"; //$NON-NLS-1$

	public void init(IWorkbench workbench)
	{
		setDescription("Settings of the manual tester and its integrations are on the pages below this one."); //$NON-NLS-1$
		// The page holds no setting, so there is nothing for Defaults or Apply to act on.
		noDefaultAndApplyButton();
	}

	protected Control createContents(Composite parent)
	{
		// An empty composite; the description set in init is the page's only text.
		return new Composite(parent, SWT.NONE);
	}
}
