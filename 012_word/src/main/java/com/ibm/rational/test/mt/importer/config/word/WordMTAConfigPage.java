/*
 * Builds the MTA import page with the Word file-selection page as its config page.
 */
package com.ibm.rational.test.mt.importer.config.word;

import com.ibm.rational.test.mt.wizards.importer.pages.MTAImportConfigPage;

public class WordMTAConfigPage extends MTAImportConfigPage {

	public WordMTAConfigPage() {
		super();

		m_configPage = new WordFileConfigPage();
	}

	
}
