/*
 * Builds the import wizard from the import-source extensions and runs the chosen source when
 * Finish is pressed. addPages fills three lists that share indexes: the host pages, the finish
 * actions and the validators given to the selection page. A host page's position therefore finds
 * its finish action. canFinish allows Finish only on the selected source's own page. performFinish
 * then reads that page's settings and output folder on the UI thread. In a forked job it
 * initializes the source, writes each document it yields through write and walk, and destroys the
 * source on every path. Any error text is shown on the page and keeps the wizard open.
 */
package com.ibm.rational.test.mt.wizards.importer;

import com.ibm.rational.test.mt.exporter.interfaces.IAssetExportFormatter;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportConfigPage;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSource;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceValidator;
import com.ibm.rational.test.mt.infrastructure.hierarchy.HierarchyNode;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportConfigWizardPage;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportSourceSelectionPage;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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
 * page. Finish runs the source's finish action over the page's settings and writes each imported
 * document as a script named after it (base name, .xml) into the output folder, with the formatter
 * SCRIPT_FORMATTER of the extension point com.ibm.rational.test.mt.exportFormatters.
 */
public class MTAImportWizard extends Wizard implements IImportWizard {
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.ibm.rational.test.mt.wizards.importer.messages");
	/**
	 * Compared with the id attribute of each formatter element in write; every element with this
	 * id runs.
	 */
	private static final String SCRIPT_FORMATTER = "com.ibm.rational.test.mt.assetexportformatter.xml.ScriptXMLExporter";
	/** The script's node name for each node type. */
	private static final Map<Integer, String> NODE_NAMES = Map.of(IMTAImportNode.TYPE_STEP, "step",
			IMTAImportNode.TYPE_VP, "verificationPoint", IMTAImportNode.TYPE_BLOCK, "block", IMTAImportNode.TYPE_TESTCASE, "testCase");

	/**
	 * Set in addPages; canFinish and performFinish read the chosen host page from it, so both rely
	 * on addPages having run.
	 */
	private ImportSourceSelectionPage selectionPage;
	private final List<ImportConfigWizardPage> hostPages = new ArrayList<>();
	/**
	 * Shares indexes with hostPages: the finish action at index i belongs to the host page at
	 * index i, and performFinish finds it by indexOf.
	 */
	private final List<IMTAImportSource> finishActions = new ArrayList<>();

	/** The text of a key of the wizard's messages, formatted with the arguments. */
	public static String getString(String key, Object... arguments) {
		// MessageFormat replaces {0}, {1} and so on with the arguments, so a single quote in a
		// message must be doubled to appear; a missing key throws MissingResourceException.
		return MessageFormat.format(MESSAGES.getString(key), arguments);
	}

	/**
	 * The workbench and selection play no part; only the window title is set.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(getString("import.wizard.title"));
	}

	public void addPages() {
		List<String> names = new ArrayList<>();
		List<IMTAImportSourceValidator> validators = new ArrayList<>();
		// Each importSource element yields one source; elements with any other name are skipped.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.rational.test.mt.importSources")) {
			if (!element.getName().equals("importSource"))
				continue;
			try {
				// Both extensions are created before anything is added, so a CoreException from
				// either leaves every list untouched and the source is simply absent.
				IMTAImportConfigPage configPage = (IMTAImportConfigPage) element.createExecutableExtension("configPage");
				Object finishAction = element.createExecutableExtension("finishAction");
				hostPages.add(new ImportConfigWizardPage(element.getAttribute("name"), configPage));
				finishActions.add((IMTAImportSource) finishAction);
				// One finish action object both runs the import and validates the source, so its
				// class has to implement both interfaces.
				validators.add((IMTAImportSourceValidator) finishAction);
				names.add(element.getAttribute("name"));
			} catch (CoreException e) {
				// The failure is logged and the loop goes on with the next source.
				Platform.getLog(getClass()).log(e.getStatus());
			}
		}
		// The arrays share indexes, so list row i, validator i and host page i describe one
		// source.
		selectionPage = new ImportSourceSelectionPage(names.toArray(new String[0]),
				validators.toArray(new IMTAImportSourceValidator[0]), hostPages.toArray(new ImportConfigWizardPage[0]));
		addPage(selectionPage);
		// Host pages come after the selection page, so the wizard opens on the selection page;
		// which host page follows is decided by ImportSourceSelectionPage.getNextPage.
		for (ImportConfigWizardPage page : hostPages)
			addPage(page);
	}

	public boolean canFinish() {
		ImportConfigWizardPage page = (ImportConfigWizardPage) selectionPage.getSelectedPage();
		// Finish is enabled only while the selected source's host page is showing and complete; on
		// the selection page, or with nothing selected, it stays off.
		return page != null && getContainer().getCurrentPage() == page && page.isPageComplete();
	}

	public boolean performFinish() {
		ImportConfigWizardPage page = (ImportConfigWizardPage) selectionPage.getSelectedPage();
		// The page's position in hostPages is also the index of its finish action.
		IMTAImportSource source = finishActions.get(hostPages.indexOf(page));
		// Settings and folder are read here on the UI thread, before the job starts, because they
		// come from the page's widgets.
		IMTAImportSourceConfigSettings settings = page.getConfigPage().getConfigSettings();
		String folder = page.getConfigPage().getOutputFolderPath();
		// One-element arrays let the lambda pass results out, since it may only read effectively
		// final locals.
		String[] error = new String[1];
		boolean[] initialized = new boolean[1];
		try {
			// With fork true the work runs outside the UI thread; with cancelable false the user
			// gets no cancel button.
			getContainer().run(true, false, monitor -> {
				try {
					initialized[0] = source.initialize(settings);
					// Documents are written only after initialize reports success. Java evaluates
					// the arguments left to right, so next() runs before getCurrentDocumentPath,
					// and the path belongs to the document just returned.
					if (initialized[0])
						for (Iterator documents = source.getDocuments(); documents.hasNext();)
							write((IMTAImportNode) documents.next(), source.getCurrentDocumentPath(), folder);
					// The last error is read even after a full run. A source that reports a
					// problem while still yielding documents, such as a skipped file, keeps the
					// wizard open with that message after its other documents are written.
					error[0] = source.getLastError();
				} catch (Exception e) {
					// Wrapped so that run rethrows it; the outer catch shows its cause.
					throw new InvocationTargetException(e);
				} finally {
					// destroy runs after success, after a failure and after an initialize that
					// returned false.
					source.destroy();
				}
			});
		} catch (InvocationTargetException e) {
			error[0] = String.valueOf(e.getCause());
		} catch (InterruptedException e) {
			error[0] = String.valueOf(e);
		}
		// If initialize returned false and gave no last error, the run would otherwise finish
		// silently; the generic message keeps the wizard open.
		if (!initialized[0] && error[0] == null)
			error[0] = getString("import.finish.error");
		// A null error clears any earlier message; returning false leaves the wizard open on this
		// page.
		page.setErrorMessage(error[0]);
		return error[0] == null;
	}

	/** Writes the document that starts with the node into the folder as its base name + ".xml". */
	private static void write(IMTAImportNode first, String documentPath, String folder) throws Exception {
		// The regex drops only the last extension: /tmp/login.xls gives login, a.tar.gz gives
		// a.tar, and a name without a dot is kept whole.
		String name = new File(documentPath).getName().replaceFirst("\\.[^.]*$", "");
		HierarchyNode root = new HierarchyNode();
		root.setAttribute("NodeName", "script");
		root.setAttribute("title", name);
		// Top-level nodes form a chain through getNext, for example one per sheet of a workbook,
		// and each becomes a direct child of the script root.
		for (IMTAImportNode node = first; node != null; node = node.getNext())
			walk(node, root);
		// Every formatter element whose id equals SCRIPT_FORMATTER gets a new instance, which
		// writes folder/name.xml; when no element matches, the loop ends without writing.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.rational.test.mt.exportFormatters"))
			if (element.getName().equals("formatter") && SCRIPT_FORMATTER.equals(element.getAttribute("id")))
				((IAssetExportFormatter) element.createExecutableExtension("class")).run(root, new File(folder, name + ".xml").getPath());
	}

	/** Adds the node and its subtree under the parent; each child is read before the iterator moves on. */
	private static void walk(IMTAImportNode node, HierarchyNode parent) {
		HierarchyNode child = new HierarchyNode();
		// The node's type number picks its script node name from NODE_NAMES.
		child.setAttribute("NodeName", NODE_NAMES.get(node.getType()));
		child.setAttribute("title", node.getName());
		child.setAttribute("description", node.getDescription());
		// Attachments are joined with commas, so [shot1.png, shot2.png] becomes
		// shot1.png,shot2.png; an empty array gives an empty string.
		child.setAttribute("attachments", String.join(",", node.getAttachments()));
		parent.addChild(child);
		// The recursion is depth first, so the HierarchyNode tree keeps the shape and child order
		// of the import tree.
		for (Iterator children = node.getChildNodes(); children.hasNext();)
			walk((IMTAImportNode) children.next(), child);
	}
}
