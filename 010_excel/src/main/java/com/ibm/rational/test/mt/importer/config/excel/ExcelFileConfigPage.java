/*
 * Configures the Excel import wizard page: it limits the file picker to .xls files, sets the page
 * label and help id, and adds a check box that asks for the first column to be read as the step
 * type. Clicking the box writes "true" or "false" into the page options and keeps the same text in
 * a field. addConfigProperties later copies that field into the config settings under the same
 * key.
 */
package com.ibm.rational.test.mt.importer.config.excel;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportFileConfigPage;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ExcelFileConfigPage extends ImportFileConfigPage {
	/**
	 * Fills in fields that the superclass page reads: the file dialog filter, the localized label
	 * and the context help id.
	 */
	public ExcelFileConfigPage() {
		fileExtensions = new String[] { "*.xls" }; //$NON-NLS-1$
		inputFileLabel = Message.fmt("excel.config.page.select.label");
		CSHELPID		= "com.ibm.rational.test.mt.ExcelImportConfigPg"; //$NON-NLS-1$	
	};
	
    /**
     * The superclass check runs first. The value returned here is null (valid) when at least one
     * input file is selected, and the localized error text otherwise, so a null or empty file list
     * fails.
     */
    protected String validateInputFiles() { 
    	super.validateInputFiles();
    	if ( getInputFiles() != null && getInputFiles().length >= 1 )
    		return null;
    	
    	return Message.fmt("excel.config.page.select.error");
    }

	protected void createOptionsPart(Composite parent) {
		super.createOptionsPart(parent);
	}
	
    protected Button m_checkBtnStepType	= null;
	/**
	 * Key for the check box choice, used both in the page options and in the final config
	 * settings.
	 */
	public static final String INTERPRET_FIRST_COLUMN_AS_STEP_TYPE = "first_column_as_step_type"; //$NON-NLS-1$

	protected void createOptionsControls(Group optionsGroup) {
		super.createOptionsControls(optionsGroup);
		
		// The box starts cleared, and the page registers itself as listener, so clicks reach
		// widgetSelected below.
		m_checkBtnStepType = new Button(optionsGroup, SWT.CHECK);
		m_checkBtnStepType.setText(Message.fmt("excel.config.page.interpret_step_type")); //$NON-NLS-1$
	    m_checkBtnStepType.addSelectionListener(this);
	    m_checkBtnStepType.setSelection(false);
	    m_checkBtnStepType.setLayoutData(new GridData(3));
	} 

	
	/**
	 * Holds the last check box choice as the text of a Boolean. It stays empty until the box is
	 * first toggled.
	 */
	private String m_bInterpretFirstColumnAsType = "";  //$NON-NLS-1$
	/**
	 * Events from the step type box are recorded in both the options and the field; events from
	 * any other widget go to the superclass handler.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == m_checkBtnStepType) {
			Properties options = getOptions();
			Boolean bInterpret = m_checkBtnStepType.getSelection() ? Boolean.TRUE : Boolean.FALSE;
	        options.setProperty(INTERPRET_FIRST_COLUMN_AS_STEP_TYPE, bInterpret.toString());
	        m_bInterpretFirstColumnAsType = bInterpret.toString();
		}
		else
	        super.widgetSelected(e);
	}

	/**
	 * Handles default selection the same way as widgetSelected.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		if (e.widget == m_checkBtnStepType) {
			Properties options = getOptions();
			Boolean bInterpret = m_checkBtnStepType.getSelection() ? Boolean.TRUE : Boolean.FALSE;
	        options.setProperty(INTERPRET_FIRST_COLUMN_AS_STEP_TYPE, bInterpret.toString());
	        m_bInterpretFirstColumnAsType = bInterpret.toString();
		}
		else
	        super.widgetDefaultSelected(e);
	}

	public void addConfigProperties(IMTAImportSourceConfigSettings cfgSettings) {
		super.addConfigProperties(cfgSettings);
		// If the box was never toggled, the empty initial text is what gets written here.
		cfgSettings.setProperty(INTERPRET_FIRST_COLUMN_AS_STEP_TYPE, m_bInterpretFirstColumnAsType);
	}
}
