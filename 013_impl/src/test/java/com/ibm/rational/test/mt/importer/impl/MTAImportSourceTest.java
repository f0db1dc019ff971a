/*
 * Tests the availability checks of MTAImportSource by overriding only the name of the native
 * implementer. An unknown name gives an empty string from validateImportSource and false from
 * initialize. The Excel implementer gives null from validateImportSource and lets initialize
 * succeed even with null settings.
 */
package com.ibm.rational.test.mt.importer.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;

import org.junit.Test;

/** The library is loaded from IBM_RATIONAL_RMT_INSTALL_DIR (see the pom). */
public class MTAImportSourceTest {
	/**
	 * Lets each test choose the implementer name that the base class reads through
	 * getNativeImplementer, with no other behaviour changed.
	 */
	static class Named extends MTAImportSource {
		private final String implementer;

		Named(String implementer) {
			this.implementer = implementer;
		}

		protected String getNativeImplementer() {
			return implementer;
		}
	}

	@Test
	public void anUnknownImplementerIsNotAvailable() {
		MTAImportSource source = new Named("No.Such.Importer");
		// Unavailability shows as an empty string here, unlike the null returned for an available
		// implementer.
		assertEquals("", source.validateImportSource());
		assertFalse(source.initialize(new MTAImportSourceConfigSettings()));
	}

	@Test
	public void theExcelImplementerIsAvailableFromTheInstallDirectory() {
		assertNull(new Named("MTAExcelImporter.ExcelImportSource").validateImportSource());
	}

	@Test
	public void initializeWithoutSettingsPassesNoConfig() {
		// A null settings object is accepted and initialize still returns true.
		assertTrue(new Named("MTAExcelImporter.ExcelImportSource").initialize(null));
	}
}
