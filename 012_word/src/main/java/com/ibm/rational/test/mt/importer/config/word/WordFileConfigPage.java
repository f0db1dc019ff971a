/*
 * Sets up Word import file selection with a .doc filter, a label from the message bundle and a
 * help id, and reports an error unless at least one input file is chosen.
 */
package com.ibm.rational.test.mt.importer.config.word;

import com.ibm.rational.test.mt.wizards.importer.pages.ImportFileConfigPage;

public class WordFileConfigPage extends ImportFileConfigPage {
	
	public WordFileConfigPage() {
		super();

		fileExtensions = new String[] { "*.doc" };
		inputFileLabel = Message.fmt("word.config.page.select.label");
		CSHELPID = "com.ibm.rational.test.mt.WordImportConfigPg";
	}

	@Override
	protected String validateInputFiles() {
		// Superclass result is not used; only the file selection is checked here
		super.validateInputFiles();

		if (getInputFiles() == null || getInputFiles().length < 1) {
			return Message.fmt("word.config.page.select.error");
		}

		// Returning null marks the selection as valid.
		return null;
	}
	
	
	
}
