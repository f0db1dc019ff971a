package devtools.runtime;

import org.junit.AfterClass;
import org.junit.Test;

/** The symptom model and its item providers, registered by their plugin.xml files. */
public class SymptomModelTest {
	@Test
	public void symptomModelAndItemProvidersAreRegistered() throws Exception {
		// One start for this test class, stopped in stop(). The check runs from the test bundle.
		EclipseRuntime.start();
		((Runnable) EclipseRuntime.inside("devtools.runtime.SymptomRegistrations")).run();
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
