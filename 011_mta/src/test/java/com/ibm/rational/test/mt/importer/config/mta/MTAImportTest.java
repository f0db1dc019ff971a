/*
 * Checks that the MTA finish action reports failure when initialized with project path, user name
 * and password settings, and that it then offers no documents to import.
 */
package com.ibm.rational.test.mt.importer.config.mta;

import static org.junit.Assert.assertFalse;

import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;

import org.junit.Test;

public class MTAImportTest {
	@Test
	public void theDataStoreImporterIsNotAvailable() {
		MTAFinishAction action = new MTAFinishAction();
		MTAImportSourceConfigSettings settings = new MTAImportSourceConfigSettings();
		settings.setProperty("ProjectPath", "/tmp/project.rsp");
		settings.setProperty("UserName", "admin");
		settings.setProperty("Password", "");
		assertFalse(action.initialize(settings));
		assertFalse(action.getDocuments().hasNext());
	}
}
