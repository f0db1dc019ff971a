package com.ibm.rational.test.mt.wizards.importer.pages;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportConfigPage;
import com.ibm.rational.test.mt.wizards.importer.MTAImportWizard;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/** The wizard page that hosts one import source's configuration controls. */
public class ImportConfigWizardPage extends WizardPage {
	private final IMTAImportConfigPage cfg;

	public ImportConfigWizardPage(String sourceName, IMTAImportConfigPage cfg) {
		// The source name is also the page name.
		super(sourceName);
		this.cfg = cfg;
		setTitle(MTAImportWizard.getString("import.config.page.title", sourceName));
	}

	public IMTAImportConfigPage getConfigPage() {
		return cfg;
	}

	public void createControl(Composite parent) {
		// The host page is handed over before the controls are built, so the status the config
		// page sets while building reaches this page.
		cfg.setWizardPage(this);
		setControl(cfg.createConfigPageControls(parent));
	}

	/** The last page: each source has a page of its own. */
	public IWizardPage getNextPage() {
		return null;
	}
}
