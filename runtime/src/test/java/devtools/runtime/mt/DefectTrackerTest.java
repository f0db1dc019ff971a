package devtools.runtime.mt;

import devtools.runtime.EclipseRuntime;

import org.junit.AfterClass;
import org.junit.Test;

/** P3: filing, picking and showing defects through the defect-tracker integration. */
public class DefectTrackerTest {
	@Test
	public void defectsAreCreatedSelectedAndShown() throws Throwable {
		// The login dialogs pick the database TESTDB, which this store holds.
		MtPreferencesTest.startWithStore();
		EclipseRuntime.runInWorkbench("devtools.runtime.mt.DefectTracker");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
