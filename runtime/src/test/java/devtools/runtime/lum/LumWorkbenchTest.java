package devtools.runtime.lum;

import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.Test;

import devtools.runtime.EclipseRuntime;

/** In the IDE workbench: the early-startup scan of the licence files and a licence request's dialog. */
public class LumWorkbenchTest {
	@Test
	public void startupScanLogsAndARequestShowsTheRefusal() throws Throwable {
		assertNull(System.getProperty("DISABLE_LUM"));
		// Started as the IDE workbench so that the early-startup scan runs.
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
		// Installed after the start; LumWorkbench waits up to 60 s for the scan to report lumtest.
		LumFixtures.install();
		EclipseRuntime.runInWorkbench("devtools.runtime.lum.LumWorkbench");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
