package devtools.runtime.mt;

import devtools.runtime.EclipseRuntime;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Test;

/** P2: the manual-test preference page and the pages of its providers, in the IDE workbench. */
public class MtPreferencesTest {
	/** Starts the workbench with a defect store that holds the database TESTDB. */
	static void startWithStore() throws Exception {
		// A fresh store for every start. The TESTDB folder is the database that the defect tests
		// log into.
		File store = Files.createTempDirectory("defect-store").toFile();
		new File(store, "TESTDB").mkdir();
		// Set before the start, so the workbench sees this store from its first use.
		System.setProperty("defecttracker.store", store.getPath());
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
	}

	@Test
	public void theProvidersPagesOpenUnderManualTestTwice() throws Throwable {
		startWithStore();
		EclipseRuntime.runInWorkbench("devtools.runtime.mt.MtPreferences");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
