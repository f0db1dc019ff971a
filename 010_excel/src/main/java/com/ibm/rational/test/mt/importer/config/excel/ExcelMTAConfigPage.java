package com.ibm.rational.test.mt.importer.config.excel;

import com.ibm.rational.test.mt.wizards.importer.pages.MTAImportConfigPage;

/**
 * Reuses the generic import page and only swaps in the Excel file configuration page.
 */
public class ExcelMTAConfigPage extends MTAImportConfigPage {
	public ExcelMTAConfigPage () {
		super();
		// set the config page to use
		m_configPage = new ExcelFileConfigPage();
	}
}
