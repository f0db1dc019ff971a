/*
 * Checks both Level predicates on three groups of input: the off switches NONE and OFF, accepted
 * names and numbers, and rejected strings.
 */
package com.ibm.etools.common.logging.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTest {
	@Test
	public void noneAndOffAreValidButNotActive() {
		for (String level : new String[] { "NONE", "OFF" }) {
			assertTrue(level, Level.isValidLevel(level));
			assertFalse(level, Level.isActiveLevel(level));
		}
	}

	@Test
	public void namesTrimmedNamesAndNumbersAreActive() {
		// " INFO " checks trimming, and "900" checks that a numeric level is accepted as well as a
		// name.
		for (String level : new String[] { "WARNING", " INFO ", "900" }) {
			assertTrue(level, Level.isValidLevel(level));
			assertTrue(level, Level.isActiveLevel(level));
		}
	}

	@Test
	public void unknownEmptyAndNullAreInvalid() {
		// null is safe in isActiveLevel only because it calls isValidLevel first, which returns
		// false before any trim.
		for (String level : new String[] { "LOUD", "", null }) {
			assertFalse(level, Level.isValidLevel(level));
			assertFalse(level, Level.isActiveLevel(level));
		}
	}
}
