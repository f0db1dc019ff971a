package devtools.runtime.mt;

import devtools.runtime.EclipseRuntime;

import org.junit.AfterClass;
import org.junit.Test;

/** In the IDE workbench: the process-guidance view follows the active part through the registered providers. */
public class ProcessGuidanceTest {
	@Test
	public void theViewShowsTheGuidanceOfTheActivatedPart() throws Throwable {
		// The runtime starts once here, and the check then runs inside its workbench, picked by
		// class name.
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
		EclipseRuntime.runInWorkbench("devtools.runtime.mt.ProcessGuidance");
	}

	/**
	 * Stops the runtime once, after every test of this class.
	 */
	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
