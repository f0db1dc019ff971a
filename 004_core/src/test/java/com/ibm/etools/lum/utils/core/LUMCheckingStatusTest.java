/*
 * Passes LUMCheck.displayLUMCheckingStatus an ExtensionStatus for extension p.x and collects every
 * message it hands to the callback. The tests check the text for each licence status and confirm
 * that one LUMCheck reports a given plug-in only once.
 */
package com.ibm.etools.lum.utils.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The message for each licence status of a declaring plug-in, shown once per plug-in. */
public class LUMCheckingStatusTest {
	@BeforeClass
	public static void loadMessages() {
		// Stops the whole class before any test if the DISABLE_LUM system property is set.
		assertNull(System.getProperty("DISABLE_LUM"));
		// Built once before all tests, which rely on it for the message texts they compare
		// against.
		new LUMUtilsCorePlugin();
	}

	/**
	 * Each call builds a new status. duration is the day count in the expiry message, for example
	 * 5 gives "expires in 5 days"; the other cases pass -1.
	 */
	private static List<String> shown(LUMCheck check, int licenseStatus, int duration) {
		ExtensionStatus status = new ExtensionStatus();
		status.extensionName = "p.x";
		status.licenseStatus = licenseStatus;
		status.duration = duration;
		List<String> messages = new ArrayList<>();
		check.displayLUMCheckingStatus(status, messages::add);
		return messages;
	}

	@Test
	public void eachStatusGetsItsMessage() {
		assertEquals(List.of("The license for p.x has expired."), shown(new LUMCheck(), LUMCheck.EXT_LICENSE_EXPIRED, -1));
		assertEquals(List.of("The license for p.x expires in 5 days."), shown(new LUMCheck(), LUMCheck.EXT_LICENSE_WILL_EXPIRE, 5));
		assertEquals(List.of("No license is available for p.x."), shown(new LUMCheck(), LUMCheck.EXT_NO_LICENSE, -1));
		// A licensed plug-in produces no message at all.
		assertEquals(List.of(), shown(new LUMCheck(), LUMCheck.EXT_HAS_LICENSE, 40));
	}

	@Test
	public void noServerIsNoLicenseNotAnEmptyMessage() {
		// A status of -1, which matches none of the constants above, still produces the no-licence
		// text rather than an empty message.
		assertEquals(List.of("No license is available for p.x."), shown(new LUMCheck(), -1, -1));
	}

	@Test
	public void aPluginIsToldOnce() {
		// Both calls share one check; the second call for the same extension produces nothing.
		LUMCheck check = new LUMCheck();
		assertEquals(1, shown(check, LUMCheck.EXT_NO_LICENSE, -1).size());
		assertEquals(List.of(), shown(check, LUMCheck.EXT_NO_LICENSE, -1));
	}
}
