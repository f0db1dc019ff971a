/*
 * Runs against a build with no importer library on the path. validateImportSource keeps returning
 * an empty string on repeated calls, while each initialize call throws UnsatisfiedLinkError
 * instead of returning false.
 */
package com.ibm.rational.test.mt.importer.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;

import org.junit.Test;

/** Run alone, with no importer library to be found (see the pom). */
public class NoNativeLibraryTest {
	@Test
	public void aMissingLibraryIsNotAvailableAndEachCallFailsToLink() {
		MTAImportSource source = new MTAImportSourceTest.Named("MTAExcelImporter.ExcelImportSource");
		assertEquals("", source.validateImportSource());
		assertEquals("", source.validateImportSource());
		// Two passes show that the link failure is raised again on a second call rather than only
		// once.
		for (int i = 0; i < 2; i++)
			try {
				source.initialize(new MTAImportSourceConfigSettings());
				fail("initialize without the library");
			} catch (UnsatisfiedLinkError expected) {
			}
	}
}
