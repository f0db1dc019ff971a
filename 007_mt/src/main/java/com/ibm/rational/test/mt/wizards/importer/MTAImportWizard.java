package com.ibm.rational.test.mt.wizards.importer;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportConfigPage;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSource;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceValidator;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportConfigWizardPage;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportSourceSelectionPage;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * File > Import > Manual testing > Test scripts: a page that lists the import sources registered on
 * the extension point com.ibm.rational.test.mt.importSources, then the chosen source's configuration
 * page. Finish runs the source's finish action over the page's settings and walks what it imports.
 */
public class MTAImportWizard extends Wizard implements IImportWizard {
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.ibm.rational.test.mt.wizards.importer.messages");

	private ImportSourceSelectionPage selectionPage;
	private final List<ImportConfigWizardPage> hostPages = new ArrayList<>();
	private final List<IMTAImportSource> finishActions = new ArrayList<>();

	/** The text of a key of the wizard's messages, formatted with the arguments. */
	public static String getString(String key, Object... arguments) {
		return MessageFormat.format(MESSAGES.getString(key), arguments);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(getString("import.wizard.title"));
	}

	public void addPages() {
		List<String> names = new ArrayList<>();
		List<IMTAImportSourceValidator> validators = new ArrayList<>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.rational.test.mt.importSources")) {
			if (!element.getName().equals("importSource"))
				continue;
			try {
				IMTAImportConfigPage configPage = (IMTAImportConfigPage) element.createExecutableExtension("configPage");
				Object finishAction = element.createExecutableExtension("finishAction");
				hostPages.add(new ImportConfigWizardPage(element.getAttribute("name"), configPage));
				finishActions.add((IMTAImportSource) finishAction);
				validators.add((IMTAImportSourceValidator) finishAction);
				names.add(element.getAttribute("name"));
			} catch (CoreException e) {
				Platform.getLog(getClass()).log(e.getStatus());
			}
		}
		selectionPage = new ImportSourceSelectionPage(names.toArray(new String[0]),
				validators.toArray(new IMTAImportSourceValidator[0]), hostPages.toArray(new ImportConfigWizardPage[0]));
		addPage(selectionPage);
		for (ImportConfigWizardPage page : hostPages)
			addPage(page);
	}

	public boolean canFinish() {
		ImportConfigWizardPage page = (ImportConfigWizardPage) selectionPage.getSelectedPage();
		return page != null && getContainer().getCurrentPage() == page && page.isPageComplete();
	}

	public boolean performFinish() {
		ImportConfigWizardPage page = (ImportConfigWizardPage) selectionPage.getSelectedPage();
		IMTAImportSource source = finishActions.get(hostPages.indexOf(page));
		IMTAImportSourceConfigSettings settings = page.getConfigPage().getConfigSettings();
		String[] error = new String[1];
		boolean[] initialized = new boolean[1];
		try {
			getContainer().run(true, false, monitor -> {
				try {
					initialized[0] = source.initialize(settings);
					if (initialized[0])
						for (Iterator documents = source.getDocuments(); documents.hasNext();)
							for (IMTAImportNode node = (IMTAImportNode) documents.next(); node != null; node = node.getNext())
								walk(node);
					error[0] = source.getLastError();
				} finally {
					source.destroy();
				}
			});
		} catch (InvocationTargetException e) {
			error[0] = String.valueOf(e.getCause());
		} catch (InterruptedException e) {
			error[0] = String.valueOf(e);
		}
		if (!initialized[0] && error[0] == null)
			error[0] = getString("import.finish.error");
		page.setErrorMessage(error[0]);
		return error[0] == null;
	}

	/** Reads the node and its subtree; each child is read before the iterator moves on. */
	private static void walk(IMTAImportNode node) {
		node.getType();
		node.getName();
		node.getDescription();
		node.getAttachments();
		for (Iterator children = node.getChildNodes(); children.hasNext();)
			walk((IMTAImportNode) children.next());
	}
}
