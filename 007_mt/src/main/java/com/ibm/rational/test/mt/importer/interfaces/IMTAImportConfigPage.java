package com.ibm.rational.test.mt.importer.interfaces;

import java.util.Properties;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Contributes one import source's configuration controls to a wizard; setWizardPage supplies the
 * page those controls belong to, and the settings, output folder and options are read back from
 * it.
 */
public interface IMTAImportConfigPage
{
	/**
	 * Set the wizard page in use with this import+configure page.
	 * 
	 * @param page
	 *        The wizard page
	 */
	public void setWizardPage(IWizardPage page);

	/**
	 * Permit the import source config to initialize the controls required
	 * for configuring the import source.
	 * 
	 * @param parent
	 *        The parent UI control that will contain the import config
	 *        page construction.
	 * @return The UI control for this import source page.
	 */
	public Control createConfigPageControls(Composite parent);

	/**
	 * Fetch the configuration settings for this import source.
	 * 
	 * @return The import source configuration settings.
	 */
	public IMTAImportSourceConfigSettings getConfigSettings();

	/**
	 * Fetch the fully qualified output folder (into which the source imported
	 * files should be placed.)
	 * 
	 * @return The fully qualified file system out folder path.
	 */
	public String getOutputFolderPath();

	/**
	 * 
	 * @return Any options the user has set for this particular import.
	 */
	public Properties getOptions();
}
