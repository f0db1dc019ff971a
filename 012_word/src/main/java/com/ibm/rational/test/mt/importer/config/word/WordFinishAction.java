package com.ibm.rational.test.mt.importer.config.word;

import com.ibm.rational.test.mt.importer.impl.MTAImportSource;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;

public class WordFinishAction extends MTAImportSource {

	/*
	 * Returns the name of the implementing class of the native Word importer
	 */
	protected String getNativeImplementer() {
		// This name is handed to the native import layer, so it must match the class registered
		// there exactly.
		return "MTAWordImporter.WordImportSource";
	}
	
    /**
     * Returns null if the import source is valid, or an error message if not.
     */
    @Override
	public String validateImportSource() {
        String importerError =  super.validateImportSource();
        // Any error from the superclass is replaced with one fixed "not available" message, so the
        // original detail is not shown.
        if(importerError != null) {
			return Message.fmt("wordimporter.notavailable");
        }
        
        return null;		
	}
	

    /**
     * Create a test configuration for test import.
     * @return the test configuration
     */
    @Override
	protected IMTAImportSourceConfigSettings createTestConfig() {
    	IMTAImportSourceConfigSettings testCfg = super.createTestConfig();
    	// The test configuration sets FileSource to a fixed path that only needs to exist for the
    	// check.
    	testCfg.setProperty("FileSource", "C:\\");
		return testCfg;
	}
}
