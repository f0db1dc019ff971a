package com.ibm.rational.test.mt.wizards.importer.pages;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportConfigPage;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;

import java.util.Properties;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The config page that an import source registers: it hands every call to the page that the
 * subclass sets in m_configPage.
 */
public class MTAImportConfigPage implements IMTAImportConfigPage {
	/**
	 * Must be set by the subclass before the wizard calls any method; every method uses it without
	 * a check.
	 */
	protected IMTAImportConfigPage m_configPage;

	public MTAImportConfigPage() {
	}

	public void setWizardPage(IWizardPage page) {
		m_configPage.setWizardPage(page);
	}

	public Control createConfigPageControls(Composite parent) {
		return m_configPage.createConfigPageControls(parent);
	}

	public IMTAImportSourceConfigSettings getConfigSettings() {
		return m_configPage.getConfigSettings();
	}

	public String getOutputFolderPath() {
		return m_configPage.getOutputFolderPath();
	}

	public Properties getOptions() {
		return m_configPage.getOptions();
	}
}
