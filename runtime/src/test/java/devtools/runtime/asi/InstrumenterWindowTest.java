/*
 * Sets the instrumenter's home, install and test-server locations as system properties under a
 * temporary folder, starts the runtime as the instrumenter product, and runs the
 * InstrumenterWindow scenario in the workbench. The runtime is stopped once, after the class.
 */
package devtools.runtime.asi;

import java.io.File;

import org.junit.AfterClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import devtools.runtime.EclipseRuntime;

/** The instrumenter's window (014_asi) in the assembled installation, with a fresh workspace. */
public class InstrumenterWindowTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void addShowApplicationsStartAndRemove() throws Throwable {
		// The properties are set before EclipseRuntime.start so they are in place when the product
		// starts.
		System.setProperty("com.ibm.rpa.asi.home", tmp.newFolder("asi").getPath());
		System.setProperty("com.ibm.rpa.install.home", AsiFixture.tool().getPath());
		System.setProperty("asi.test.srv", AsiFixture.server(new File(tmp.getRoot(), "srv")).getPath());
		EclipseRuntime.start("-product", "com.ibm.rpa.asi.product");
		EclipseRuntime.runInWorkbench("devtools.runtime.asi.InstrumenterWindow");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
