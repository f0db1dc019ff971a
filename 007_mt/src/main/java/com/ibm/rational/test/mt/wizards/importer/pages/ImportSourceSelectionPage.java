/*
 * Shows the import source names and, on selection, runs that source's validator, so the page is
 * complete only for a usable source. getNextPage then leads straight to that source's host page.
 * The three arrays share indexes.
 */
package com.ibm.rational.test.mt.wizards.importer.pages;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceValidator;
import com.ibm.rational.test.mt.wizards.importer.MTAImportWizard;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * Lists the registered import sources; choosing one checks that its importer is available, and Next
 * leads to that source's host page.
 */
public class ImportSourceSelectionPage extends WizardPage {
	private final String[] names;
	private final IMTAImportSourceValidator[] validators;
	private final IWizardPage[] hostPages;
	/**
	 * -1 means nothing is selected; getSelectedPage then returns null.
	 */
	private int selected = -1;

	public ImportSourceSelectionPage(String[] names, IMTAImportSourceValidator[] validators, IWizardPage[] hostPages) {
		super("importSources");
		this.names = names;
		this.validators = validators;
		this.hostPages = hostPages;
		setTitle(MTAImportWizard.getString("import.source.page.title"));
		setDescription(MTAImportWizard.getString("import.source.page.description"));
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		List list = new List(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		list.setItems(names);
		list.addListener(SWT.Selection, e -> select(list.getSelectionIndex()));
		setControl(list);
	}

	private void select(int index) {
		selected = index;
		// A deselection (index -1) clears the error without validating; a non-null text from the
		// validator blocks Next.
		String error = index < 0 ? null : validators[index].validateImportSource();
		setErrorMessage(error);
		setPageComplete(index >= 0 && error == null);
	}

	/** The host page of the selected source, or null. */
	public IWizardPage getSelectedPage() {
		return selected < 0 ? null : hostPages[selected];
	}

	public IWizardPage getNextPage() {
		// Next leads only to the chosen host page and skips the other host pages the wizard holds.
		return getSelectedPage();
	}
}
