package devtools.runtime.testui;

import org.junit.AfterClass;
import org.junit.Test;

import devtools.runtime.EclipseRuntime;

/** In the IDE workbench: the Test Execution Monitor view, and no File > New entry for the sample test-case wizards. */
public class TestExecutionMonitorTest {
	@Test
	public void monitorViewOpensWithItsFormToolbarsAndActions() throws Throwable {
		// The runtime starts once here, and the check then runs inside its workbench, picked by
		// class name.
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
		EclipseRuntime.runInWorkbench("devtools.runtime.testui.MonitorView");
	}

	/**
	 * Stops the runtime once, after every test of this class.
	 */
	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
