/*
 * Opens the import wizard in a dialog on the workbench shell and goes through it as a user would.
 * The first page lists the sources; selecting one through a Selection event makes getNextPage
 * return that source's config page. Expected texts come from each importer bundle's resource
 * bundles, so the checks follow the current locale. The spreadsheet path fills in the file list,
 * output folder and check box, finishes, and compares the written scripts. Two finishes that must
 * fail follow, and the dialog is closed in every case.
 */
package devtools.runtime.importers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportConfigPage;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportConfigWizardPage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.wiring.BundleWiring;

/** Inside the workbench: the import wizard's pages, as a user goes through them. */
public class ImportWizardPages implements Runnable {
	/**
	 * The item labels of the sources list. They must match the list exactly, because they are
	 * compared as a set.
	 */
	private static final String XLS = "Spreadsheet files (*.xls)", DOC = "Document files (*.doc)", STORE = "Test management data store";
	/**
	 * The prefix shared by the importer bundle ids and their message bundle base names; text()
	 * appends the source and bundle name.
	 */
	private static final String CONFIG = "com.ibm.rational.test.mt.importer.config.";

	@Override
	public void run() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWizard wizard;
		try {
			// findWizard returns null for an unregistered id, so a missing wizard fails here with
			// a NullPointerException.
			wizard = workbench.getImportWizardRegistry().findWizard("com.ibm.rational.test.mt.wizards.importer.MTAImportWizard").createWizard();
		} catch (CoreException e) {
			throw new AssertionError(e);
		}
		wizard.init(workbench, StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		// create builds the dialog without opening it, so no modal event loop blocks this thread.
		dialog.create();
		try {
			WizardPage sources = (WizardPage) wizard.getPages()[0];
			org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) sources.getControl();
			assertEquals(Set.of(XLS, DOC, STORE), Set.of(list.getItems()));
			assertFalse(sources.isPageComplete());

			// The data store source is unavailable: the sources page shows an error and stays
			// incomplete, and the store page's first combo has no items.
			ImportConfigWizardPage store = select(list, STORE, sources);
			assertEquals(text("mta", "MTAMessages", "tmimporter.notavailable"), sources.getErrorMessage());
			assertFalse(sources.isPageComplete());
			assertEquals(0, find(store.getControl(), Combo.class).get(0).getItemCount());
			assertEquals(text("mta", "MTAMessages", "mta.config.page.error.specifydatastore"), store.getErrorMessage());

			ImportConfigWizardPage word = select(list, DOC, sources);
			assertTrue(labels(word).contains(text("word", "WordMessages", "word.config.page.select.label")));

			ImportConfigWizardPage excel = select(list, XLS, sources);
			assertTrue(sources.isPageComplete());
			// Shows the spreadsheet page before it is filled in, as pressing Next would.
			dialog.showPage(excel);
			assertTrue(labels(excel).contains(text("excel", "ExcelMessages", "excel.config.page.select.label")));
			// The page's first check box; its selection becomes the first_column_as_step_type
			// option checked below.
			Button check = find(excel.getControl(), Button.class).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).findFirst().get();
			assertEquals(text("excel", "ExcelMessages", "excel.config.page.select.error"), excel.getErrorMessage());
			assertFalse(wizard.canFinish());

			File folder = new File(System.getProperty("importers.folder"));
			String xls = new File(folder, "login.xls").getPath(), users = new File(folder, "users.xls").getPath();
			org.eclipse.swt.widgets.List files = find(excel.getControl(), org.eclipse.swt.widgets.List.class).get(0);
			// Items are set directly instead of through a file dialog. The output folder is the
			// source folder, so login.xml and users.xml are written next to the spreadsheets.
			files.setItems(xls, users);
			Text output = find(excel.getControl(), Text.class).get(0);
			output.setText(folder.getPath());
			check.setSelection(true);
			// setSelection sends no event, so the listeners are notified explicitly; without this
			// the page would not see the change.
			check.notifyListeners(SWT.Selection, null);
			assertTrue(excel.isPageComplete());
			assertTrue(wizard.canFinish());
			IMTAImportConfigPage config = excel.getConfigPage();
			IMTAImportSourceConfigSettings settings = config.getConfigSettings();
			// FileSource joins the file paths with commas in list order.
			assertEquals(xls + "," + users, settings.getProperty("FileSource"));
			assertEquals("true", settings.getProperty("first_column_as_step_type"));
			assertEquals("true", config.getOptions().getProperty("first_column_as_step_type"));
			assertTrue(wizard.performFinish());
			// Expected result: the file name login titles the script, and each sheet (Login,
			// Logout) becomes a test case. A Step row gives title and description, the VP
			// attachments shot1.png#shot2.png split at '#', and the Block row becomes a block.
			assertEquals("<script><title>login</title><testCase><title>Login</title>"
					+ "<step><title>Open the login page</title><description>Use the test account</description></step>"
					+ "<verificationPoint><title>Login form shown</title><attachment href=\"shot1.png\"/><attachment href=\"shot2.png\"/></verificationPoint>"
					+ "<block><title>Enter credentials</title></block></testCase>"
					+ "<testCase><title>Logout</title><step><title>Click Logout</title></step></testCase></script>", script(folder, "login"));
			assertEquals("<script><title>users</title><testCase><title>Users</title><step><title>Open the user list</title></step></testCase></script>",
					script(folder, "users"));

			// With a file path as output, login.xml would have to go under login.xls, so finishing
			// fails and the message names that path.
			output.setText(xls);
			assertFalse(wizard.performFinish());
			assertTrue(excel.getErrorMessage(), excel.getErrorMessage().contains(new File(xls, "login.xml").getPath()));

			// A source file that does not exist also makes finishing fail, with its path in the
			// message.
			String missing = xls + ".missing.xls";
			files.setItems(missing);
			assertFalse(wizard.performFinish());
			assertTrue(excel.getErrorMessage(), excel.getErrorMessage().contains(missing));
		} finally {
			dialog.close();
		}
	}

	/** The script written for the document, without its XML declaration and its (escaped) line breaks. */
	private static String script(File folder, String name) {
		// Removes the XML declaration and every escaped CR (&#13;) and LF, so the comparison does
		// not depend on line-break style.
		try {
			// Example: "<?xml ...?><script>&#13;\n<title>users</title>" becomes
			// "<script><title>users</title>".
			return Files.readString(new File(folder, name + ".xml").toPath()).replaceFirst("<\\?xml[^>]*>", "").replaceAll("&#13;|\n", "");
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * setSelection fires no event, so Selection is sent by hand. The next page then depends on the
	 * selected source.
	 */
	private static ImportConfigWizardPage select(org.eclipse.swt.widgets.List list, String source, WizardPage sources) {
		list.setSelection(Arrays.asList(list.getItems()).indexOf(source));
		list.notifyListeners(SWT.Selection, null);
		return (ImportConfigWizardPage) sources.getNextPage();
	}

	private static String text(String source, String bundle, String key) {
		// The class loader of the importer bundle lets ResourceBundle find the properties packaged
		// in that bundle; an uninstalled bundle fails here with a NullPointerException.
		ClassLoader loader = Platform.getBundle(CONFIG + source).adapt(BundleWiring.class).getClassLoader();
		return ResourceBundle.getBundle(CONFIG + source + "." + bundle, Locale.getDefault(), loader).getString(key);
	}

	private static List<String> labels(WizardPage page) {
		List<String> texts = new ArrayList<>();
		for (Label label : find(page.getControl(), Label.class))
			texts.add(label.getText());
		return texts;
	}

	/**
	 * Collects depth first with the parent before its children, the root included, so index 0 is
	 * the first such control in tree order.
	 */
	private static <T extends Control> List<T> find(Control control, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(control))
			found.add(type.cast(control));
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				found.addAll(find(child, type));
		return found;
	}
}
