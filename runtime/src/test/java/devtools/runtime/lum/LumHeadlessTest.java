package devtools.runtime.lum;

import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.Test;

import devtools.runtime.EclipseRuntime;

/** Licence requests of a plug-in through the engine, headless, with the licence-client stand-in. */
public class LumHeadlessTest {
	@Test
	public void requestsAreRefusedWithoutALicenceServer() throws Exception {
		// The requests must reach the engine, so DISABLE_LUM must be unset.
		assertNull(System.getProperty("DISABLE_LUM"));
		EclipseRuntime.start();
		// Needs the started framework, because it installs through its context.
		LumFixtures.install();
		((Runnable) EclipseRuntime.inside("devtools.runtime.lum.LumRequests")).run();
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
