/*
 * Checks that defects come back unchanged after a round trip through the attribute string, and how
 * the install probe reads the defecttracker.store system property.
 */
package com.ibm.rational.test.mt.cqproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.cqproxy.preferences.CQPrefsPageProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The defect list in the data model's attribute string, and the install probe. */
public class ClearQuestIntegrationTest {
	@After
	public void unsetStore() {
		// Clears the property so that a test which sets it cannot make the client look installed
		// to the next test.
		System.clearProperty("defecttracker.store");
	}

	@Test
	public void defectsGoThroughThePropertyStringUnchanged() {
		ArrayList<Defect> defects = new ArrayList<>(List.of(new Defect("DefectStore", "TESTDB", "Defect", "1", "TESTDB00000001"),
				new Defect("DefectStore", "OTHERDB", "Task", "42", "OTHERDB00000042")));
		Defect any = new Defect();
		// generatePropertyString and parsePropertyString are instance methods, so an empty Defect
		// serves to call them.
		ArrayList<?> parsed = any.parsePropertyString(any.generatePropertyString(defects));
		assertEquals(2, parsed.size());
		for (int i = 0; i < 2; i++) {
			Defect in = defects.get(i);
			Defect out = (Defect) parsed.get(i);
			// All five fields, the visible id included, must come back, with the defects in their
			// original order.
			assertEquals(List.of(in.getProvider(), in.getLocation(), in.getRecordType(), in.getInternalID(), in.getVisibleID()),
					List.of(out.getProvider(), out.getLocation(), out.getRecordType(), out.getInternalID(), out.getVisibleID()));
		}
	}

	@Test
	public void withoutTheClientNothingIsInstalledAndNoPageIsOffered() {
		// With the property unset no client is found, and the preference page provider offers no
		// node.
		assertFalse(new ClearQuestIntegration().isCQInstalled());
		assertNull(new CQPrefsPageProvider().getPreferencePageNode());
	}

	@Test
	public void anExistingStoreIsAnInstalledClient() throws Exception {
		File store = Files.createTempDirectory("store").toFile();
		// An existing directory counts as an installed client; a path that does not exist does
		// not.
		System.setProperty("defecttracker.store", store.getPath());
		assertTrue(new ClearQuestIntegration().isCQInstalled());
		System.setProperty("defecttracker.store", new File(store, "missing").getPath());
		assertFalse(new ClearQuestIntegration().isCQInstalled());
	}
}
