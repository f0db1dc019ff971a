/*
 * Starts the installation with the IDE workbench application, checks that no bundle remains
 * unresolved and that more than 100 are installed, then opens the workbench, checks its menus and
 * closes it.
 */
package devtools.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.wiring.FrameworkWiring;

/** The assembled installation: every bundle resolves, and the IDE workbench opens and closes. */
public class InstallationTest {
	@Test
	public void everyBundleResolvesAndTheWorkbenchRuns() throws Throwable {
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
		Bundle system = EclipseRuntime.context().getBundle(0);
		// Asks the framework to resolve every installed bundle, so any bundle still in the
		// INSTALLED state afterwards could not be resolved.
		system.adapt(FrameworkWiring.class).resolveBundles(null);
		List<String> unresolved = new ArrayList<>();
		for (Bundle bundle : EclipseRuntime.context().getBundles())
			if (bundle.getState() == Bundle.INSTALLED)
				unresolved.add(bundle.getSymbolicName());
		assertEquals("unresolved bundles", List.of(), unresolved);
		// Keeps a nearly empty installation from passing the resolve check.
		assertTrue(EclipseRuntime.context().getBundles().length > 100);
		EclipseRuntime.runInWorkbench("devtools.runtime.WorkbenchMenus");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
