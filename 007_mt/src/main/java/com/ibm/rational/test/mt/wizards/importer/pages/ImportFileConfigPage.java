/*
 * Builds the controls of a file-based import source and keeps the hosting wizard page's error
 * message and completeness in step with them. The host has to call setWizardPage before
 * createConfigPageControls, because updateStatus reports only to a WizardPage it already holds.
 * Every change to the file list or the output folder runs updateStatus again. Once the user is
 * done, getConfigSettings packs the chosen files into one delimited property, and
 * getOutputFolderPath gives the output folder as an absolute path.
 */
package com.ibm.rational.test.mt.wizards.importer.pages;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportConfigPage;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.importer.interfaces.MTANodeKnownProperties;
import com.ibm.rational.test.mt.wizards.importer.MTAImportWizard;

import java.io.File;
import java.util.Properties;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Configuration controls of a file-based import source: the input files, the output folder and the
 * source's options. Subclasses set the file filter, the labels and the help id, and decide in
 * validateInputFiles what valid input is.
 */
public class ImportFileConfigPage implements IMTAImportConfigPage, SelectionListener {
	/**
	 * Set by the subclass before createConfigPageControls runs. They feed the file dialog's
	 * filter, the list label, the help context and the page description.
	 */
	protected String[] fileExtensions;
	protected String inputFileLabel;
	protected String CSHELPID;
	protected String wizardPageDescription;

	private IWizardPage wizardPage;
	/**
	 * Null until createConfigPageControls runs; getInputFiles, updateStatus and
	 * getOutputFolderPath check for that.
	 */
	private List inputFiles;
	private Text outputFolder;
	/**
	 * Returned by getOptions; nothing in this class fills it.
	 */
	private final Properties options = new Properties();

	public ImportFileConfigPage() {
	}

	public void setWizardPage(IWizardPage page) {
		wizardPage = page;
		// The description is applied here because the page object is only known from this point.
		if (wizardPageDescription != null)
			page.setDescription(wizardPageDescription);
	}

	public Control createConfigPageControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		createInputFilesPart(composite);

		Composite output = new Composite(composite, SWT.NONE);
		output.setLayout(new GridLayout(3, false));
		output.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(output, SWT.NONE).setText(MTAImportWizard.getString("import.config.page.outputfolder.label"));
		outputFolder = new Text(output, SWT.SINGLE | SWT.BORDER);
		outputFolder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each edit runs the check again, including setText from the folder dialog.
		outputFolder.addModifyListener(e -> updateStatus());
		Button browse = new Button(output, SWT.PUSH);
		browse.setText(MTAImportWizard.getString("import.config.page.browse"));
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String folder = new DirectoryDialog(outputFolder.getShell()).open();
				// Null means the dialog was cancelled, and the text stays as it was.
				if (folder != null)
					outputFolder.setText(folder);
			}
		});

		createOptionsPart(composite);
		// Runs once every control exists. With the output folder still blank there is always an
		// error at this point, so the page starts incomplete.
		updateStatus();
		// Help is registered only when the workbench is running and a help id is set.
		if (PlatformUI.isWorkbenchRunning() && CSHELPID != null)
			PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, CSHELPID);
		return composite;
	}

	protected void createInputFilesPart(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label label = new Label(container, SWT.NONE);
		label.setText(inputFileLabel);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		inputFiles = new List(container, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		inputFiles.setLayoutData(new GridData(GridData.FILL_BOTH));
		Button browse = new Button(container, SWT.PUSH);
		browse.setText(MTAImportWizard.getString("import.config.page.browse"));
		browse.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(inputFiles.getShell(), SWT.OPEN | SWT.MULTI);
				dialog.setFilterExtensions(fileExtensions);
				// A cancelled dialog keeps the current list.
				if (dialog.open() == null)
					return;
				// A new choice replaces the list instead of adding to it.
				inputFiles.removeAll();
				for (String name : dialog.getFileNames())
					inputFiles.add(new File(dialog.getFilterPath(), name).getPath());
				updateStatus();
			}
		});
	}

	protected void createOptionsPart(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(MTAImportWizard.getString("import.config.page.options"));
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createOptionsControls(group);
		// When a subclass adds no controls, the empty group is disposed and not shown.
		if (group.getChildren().length == 0)
			group.dispose();
	}

	/**
	 * Hook for subclasses; the default adds nothing, so the group above is removed.
	 */
	protected void createOptionsControls(Group optionsGroup) {
	}

	public String[] getInputFiles() {
		return inputFiles == null ? null : inputFiles.getItems();
	}

	/**
	 * Subclasses return an error message, or null when the input files are acceptable.
	 */
	protected String validateInputFiles() {
		return null;
	}

	protected void updateStatus() {
		String message = validateInputFiles();
		// The input files' message wins; the output folder is checked only when they pass.
		if (message == null && outputFolder != null && outputFolder.getText().length() == 0)
			message = MTAImportWizard.getString("import.config.page.error.outputfolder");
		// Before setWizardPage, or for a page that is not a WizardPage, nothing is reported.
		if (wizardPage instanceof WizardPage) {
			((WizardPage) wizardPage).setErrorMessage(message);
			((WizardPage) wizardPage).setPageComplete(message == null);
		}
	}

	public void widgetSelected(SelectionEvent e) {
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public Properties getOptions() {
		return options;
	}

	public void addConfigProperties(IMTAImportSourceConfigSettings cfgSettings) {
		String[] files = getInputFiles();
		// The paths are joined with the delimiter into the single FileSource property; no files
		// gives an empty string.
		cfgSettings.setProperty(MTANodeKnownProperties.PROPERTY_FILESOURCE,
				String.join(MTANodeKnownProperties.PROPERTY_FILESOURCE_DELIMINATOR, files == null ? new String[0] : files));
	}

	public IMTAImportSourceConfigSettings getConfigSettings() {
		// A new settings object is built on each call from the current list.
		IMTAImportSourceConfigSettings settings = new MTAImportSourceConfigSettings();
		addConfigProperties(settings);
		return settings;
	}

	public String getOutputFolderPath() {
		// A blank field, or no controls yet, gives null.
		if (outputFolder == null || outputFolder.getText().length() == 0)
			return null;
		// A relative path is resolved against the working directory.
		return new File(outputFolder.getText()).getAbsolutePath();
	}
}
