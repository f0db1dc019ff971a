package devtools.runtime;

import org.junit.AfterClass;
import org.junit.Test;

/** The outputter and service-pack configuration models (022_impl, 023_impl), registered by their plugin.xml. */
public class EmfModelsTest {
	@Test
	public void bothModelsAreFoundUnderTheirNamespaceUris() throws Exception {
		// One start for this test class, stopped in stop(). The check runs from the test bundle so
		// it sees the model classes.
		EclipseRuntime.start();
		((Runnable) EclipseRuntime.inside("devtools.runtime.EmfModelRegistry")).run();
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
